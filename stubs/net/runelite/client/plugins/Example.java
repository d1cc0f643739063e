// The host's part of a start (not the real client): a small world in the boss room, ten ticks of the plug-in in it.
package net.runelite.client.plugins;

import java.awt.image.BufferedImage;

import gg.normetro.zammy.SquireZammy;
import gg.normetro.zammy.overlay.ZammyInfoBox;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

/**
 * No game runs here: the world is set up by hand and each tick comes from loader.tick, not from a
 * server as in the real client.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        PluginLoader loader = new PluginLoader();
        Client client = loader.client;
        client.mapRegions = new int[]{11603};
        client.plane = 2;
        client.localPlayer = new Player("you", new WorldPoint(2918, 5324, 2));
        client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(9185, "Crossbow", "Wield"));
        client.inventory.add(new Item(6, "Cannon base", "Set-up"));
        client.npcs.add(new NPC(3132, "Balfrug Kreeyath", new WorldPoint(2925, 5330, 2)));
        client.npcs.add(new NPC(3131, "Zakl'n Gritch", new WorldPoint(2930, 5328, 2)));

        loader.load(SquireZammy.class);
        ZammyInfoBox infoBox = (ZammyInfoBox) loader.overlayManager.overlays.get(0);
        for (int i = 1; i <= 10; i++) {
            int done = client.actions.size();
            loader.tick();
            infoBox.render(new BufferedImage(200, 120, BufferedImage.TYPE_INT_ARGB).createGraphics());
            System.out.println("tick " + client.tickCount + ": " + loader.plugin.getClass().getSimpleName()
                    + " is " + ((SquireZammy) loader.plugin).getManager().getCurrentTask());
            client.actions.subList(done, client.actions.size()).forEach(a -> System.out.println("  action  " + a));
            infoBox.lines.forEach(l -> System.out.println("  infobox " + l));
            // The game's part: the player reaches the cannon tile, then the cannon stands there
            if (i == 2) client.localPlayer.location = new WorldPoint(2927, 5330, 2);
            if (i == 3) {
                client.inventory.clear();
                client.tileObjects.add(new TileObject(7, new WorldPoint(2927, 5330, 2)));
            }
        }
        loader.stop();
    }
}
