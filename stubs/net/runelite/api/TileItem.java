// Stand-in of an item on the ground (not the real client's).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem {
    public final int id;
    public final String name;
    public final int quantity;
    public final boolean stackable;
    public final WorldPoint location;

    public TileItem(int id, String name, int quantity, boolean stackable, WorldPoint location) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.stackable = stackable;
        this.location = location;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isStackable() {
        return stackable;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    public void interact(String action) {
        Static.getClient().log(this, action);
    }

    @Override
    public String toString() {
        return "ground item " + name + " #" + id;
    }
}
