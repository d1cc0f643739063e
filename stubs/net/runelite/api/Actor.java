// Stand-in of the game's actor (not the real client's): a character in the world that the plug-in reads and clicks.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * Unlike the real client, the fields here are public and set by hand, and interact only adds a
 * line to the client's action list instead of sending a click to the game.
 */
public abstract class Actor {
    public String name;
    public WorldPoint location;
    public int animation = -1;
    public Actor interacting;
    public boolean moving;
    public boolean dead;
    public int size = 1;

    protected Actor(String name, WorldPoint location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    public int getAnimation() {
        return animation;
    }

    public Actor getInteracting() {
        return interacting;
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isDead() {
        return dead;
    }

    public WorldArea getWorldArea() {
        return new WorldArea(location, size, size);
    }

    public int distanceTo(WorldPoint point) {
        return location.distanceTo(point);
    }

    public int distanceTo(Actor other) {
        return distanceTo(other.location);
    }

    public void interact(String action) {
        Static.getClient().log(this, action);
    }
}
