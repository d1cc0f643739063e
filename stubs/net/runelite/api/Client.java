// Stand-in of the game client (not the real one): a plain holder of the game state that the plug-in reads.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the real client, whose state follows the game, every value here is set only by hand and
 * never changes on its own.
 */
public class Client {
    public int tickCount;
    public int plane;
    public int[] mapRegions = {};
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public Player localPlayer;
    public final List<NPC> npcs = new ArrayList<>();
    public final List<Item> inventory = new ArrayList<>();
    public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
    public final List<TileObject> tileObjects = new ArrayList<>();
    public final List<TileItem> groundItems = new ArrayList<>();
    public final List<World> worlds = new ArrayList<>();
    public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    public final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
    public int health = 99;
    public int maxHealth = 99;
    public int specEnergy = 100;
    public boolean specEnabled;
    public boolean poisoned;
    public boolean venomed;
    public int runEnergy = 100;
    public boolean staminaBoosted;
    public boolean runEnabled;
    /** One line for each interaction, in order. */
    public final List<String> actions = new ArrayList<>();

    public int getTickCount() {
        return tickCount;
    }

    public int getPlane() {
        return plane;
    }

    public int[] getMapRegions() {
        return mapRegions;
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }

    public void log(Object target, String action) {
        actions.add(target + ": " + action);
    }
}
