// Stand-in of an item on the ground (not the real client's).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem extends Item {
    public final boolean stackable;
    public final WorldPoint location;

    public TileItem(int id, String name, int quantity, boolean stackable, WorldPoint location) {
        super(id, name);
        this.quantity = quantity;
        this.stackable = stackable;
        this.location = location;
    }

    public boolean isStackable() {
        return stackable;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "ground item " + name + " #" + id;
    }
}
