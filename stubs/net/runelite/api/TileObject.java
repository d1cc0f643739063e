// Stand-in of an object in the world (not the real client's).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject {
    public final int id;
    public final WorldPoint location;

    public TileObject(int id, WorldPoint location) {
        this.id = id;
        this.location = location;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    /**
     * Here this only records the action; the real client clicks the object.
     */
    public void interact(String action) {
        Static.getClient().log(this, action);
    }

    public void interact(int index) {
        Static.getClient().log(this, "action " + index);
    }

    @Override
    public String toString() {
        return "object #" + id;
    }
}
