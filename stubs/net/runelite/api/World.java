// Stand-in of a game world in the world list (not the real client's).
package net.runelite.api;

public class World {
    public final int id;
    public final boolean members;
    public final boolean normal;

    public World(int id, boolean members, boolean normal) {
        this.id = id;
        this.members = members;
        this.normal = normal;
    }

    public boolean isMembers() {
        return members;
    }

    public boolean isNormal() {
        return normal;
    }

    @Override
    public String toString() {
        return "world " + id;
    }
}
