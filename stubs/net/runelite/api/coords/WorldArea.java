// Stand-in of a rectangle of tiles (not the real client's).
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

public class WorldArea {
    private final WorldPoint southWest;
    private final int width;
    private final int height;

    public WorldArea(WorldPoint southWest, int width, int height) {
        this.southWest = southWest;
        this.width = width;
        this.height = height;
    }

    public boolean contains(WorldPoint point) {
        return point.getPlane() == southWest.getPlane()
                && point.getX() >= southWest.getX() && point.getX() < southWest.getX() + width
                && point.getY() >= southWest.getY() && point.getY() < southWest.getY() + height;
    }

    public List<WorldPoint> toWorldPointList() {
        List<WorldPoint> points = new ArrayList<>();
        for (int dx = 0; dx < width; dx++)
            for (int dy = 0; dy < height; dy++)
                points.add(southWest.dx(dx).dy(dy));
        return points;
    }

    public WorldPoint getCenter() {
        return southWest.dx(width / 2).dy(height / 2);
    }
}
