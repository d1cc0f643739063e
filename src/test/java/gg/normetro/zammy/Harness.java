package gg.normetro.zammy;

import app.bot.utils.NpcAreaTracker;
import gg.normetro.client.plugins.fw.Task;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.plugins.PluginLoader;
import net.runelite.client.ui.overlay.OverlayPanel;

// The plug-in loaded into a stand-in world: the local player in the boss room on the route's first point.
class Harness {
    static final int BOW = 9185;
    final PluginLoader loader = new PluginLoader();
    final Client client = loader.client;
    final Player me = new Player("me", at(38, 12));

    Harness() throws Exception {
        client.mapRegions = new int[]{11603};
        client.plane = 2;
        client.localPlayer = me;
        client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(BOW, "Bow", "Wield"));
        loader.load(SquireZammy.class);
    }

    /** A tile of the boss room's map region. */
    static WorldPoint at(int regionX, int regionY) {
        return new WorldPoint(2880 + regionX, 5312 + regionY, 2);
    }

    /** An entry of a class's hidden string table, as the class computed it. */
    static String hidden(Class<?> type, String table, int index) throws Exception {
        Field field = type.getDeclaredField(table);
        field.setAccessible(true);
        return ((String[]) field.get(null))[index];
    }

    <T> T get(Class<T> type) {
        return loader.injector.getInstance(type);
    }

    NpcAreaTracker tracker() {
        return get(NpcAreaTracker.class);
    }

    NPC npc(int id, String name, int regionX, int regionY) {
        NPC npc = new NPC(id, name, at(regionX, regionY));
        client.npcs.add(npc);
        return npc;
    }

    /** The boss spawns and is tracked. */
    NPC boss() throws Exception {
        NPC boss = npc(3129, hidden(NpcAreaTracker.class, "npcNames", 0), 50, 10);
        loader.eventBus.post(new NpcSpawned(boss));
        return boss;
    }

    /** The boss despawns: a kill while the player is in the room. */
    void bossDies() throws Exception {
        NPC boss = new NPC(3129, hidden(NpcAreaTracker.class, "npcNames", 1), at(50, 10));
        client.npcs.removeIf(npc -> npc.getId() == 3129);
        loader.eventBus.post(new NpcDespawned(boss));
    }

    TileObject cannon() {
        TileObject cannon = new TileObject(7, at(47, 18));
        client.tileObjects.add(cannon);
        return cannon;
    }

    Item item(int id, String name, String... actions) {
        Item item = new Item(id, name, actions);
        client.inventory.add(item);
        return item;
    }

    void set(String key, String value) {
        loader.configManager.setConfiguration("squirezammy", key, value);
    }

    /** The actions of one game tick. */
    List<String> tick() {
        client.actions.clear();
        loader.tick();
        return new ArrayList<>(client.actions);
    }

    /** Runs the task that the injector gives; the actions it took are in client.actions. */
    boolean run(Class<? extends Task> type) {
        client.actions.clear();
        return get(type).run();
    }

    String currentTask() {
        return ((SquireZammy) loader.plugin).getManager().getCurrentTask();
    }

    /** The info box's lines as drawn, or none when no overlay is shown. */
    List<String> infoBox() {
        List<String> lines = new ArrayList<>();
        for (OverlayPanel overlay : loader.overlayManager.overlays) {
            overlay.render(new BufferedImage(200, 120, BufferedImage.TYPE_INT_ARGB).createGraphics());
            lines.addAll(overlay.lines);
        }
        return lines;
    }
}
