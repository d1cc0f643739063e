// Stand-in of a projectile (not the real client's).
package net.runelite.api;

public class Projectile {
    public final int id;

    public Projectile(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
