// Stand-in of the game's NPC (not the real client's).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    public final int id;

    public NPC(int id, String name, WorldPoint location) {
        super(name, location);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "npc " + name + " #" + id;
    }
}
