// Stand-in of the bot client's NPC facade (not the real one): nearest means nearest to the local player.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
    public static List<NPC> getAll(Predicate<NPC> filter) {
        return Static.getClient().npcs.stream().filter(filter).collect(Collectors.toList());
    }

    public static NPC getNearest(Predicate<NPC> filter) {
        return getAll(filter).stream().min(Comparator.comparingInt(npc -> npc.distanceTo(Players.getLocal()))).orElse(null);
    }

    public static NPC getNearest(int id) {
        return getNearest(npc -> npc.getId() == id);
    }

    public static NPC getNearest(String name) {
        return getNearest(npc -> Objects.equals(npc.getName(), name));
    }
}
