/*
 * Defines a fixed walking route of tiles on plane 2 of one region, plus separate cannon and home
 * tiles. Each tile is resolved to the world tile nearest the player, which also covers instanced
 * copies of the region. The static block fills the ordered route list and its per-tile flag map
 * once. Position lookups match the player's exact tile, and the successor methods step through the
 * list, wrapping around.
 */
package app.bot.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class CannonSpot {

    public static final int REGION_ID = 11603;
    private static final int PLANE = 2;
    private static final RegionPoint cannonPoint = new RegionPoint(47, 18, PLANE, getRegionId());
    private static final RegionPoint homePoint = new RegionPoint(38, 12, PLANE, getRegionId());

    /**
     * These collections must be declared above the static block, because static initialisers run
     * in textual order and addPoint would otherwise add to a list that is still null.
     */
    private static final List<RegionPoint> points = new ArrayList<>();
    private static final HashMap<RegionPoint, Boolean> pointFlags = new HashMap<>();

    static {
        addPoint(38, 12, false);
        addPoint(38, 6, true);
        addPoint(46, 16, false);
        addPoint(51, 16, false);
        addPoint(55, 15, false);
        addPoint(52, 9, false);
        addPoint(46, 9, false);
        addPoint(42, 9, false);
    }

    // Resolves a region point to the matching (possibly instanced) world point on the current plane closest to the player.
    public static WorldPoint toWorldPoint(RegionPoint point) {
        Client client = Static.getClient();
        // Yields null when no copy lies on the client's current plane, and callers such as
        // getNearestWorldPoint skip it.
        return WorldPoint.toLocalInstance(client, point.toWorld())
                .stream()
                .filter(t -> t.getPlane() == client.getPlane())
                .min(Comparator.comparingInt(t -> t.distanceTo(Players.getLocal()))).orElse(null);
    }

    public static int getRegionId() { return REGION_ID; }

    private static void addPoint(int x, int y, boolean occupied) {
        RegionPoint point = new RegionPoint(x, y, PLANE, getRegionId());
        points.add(point);
        pointFlags.put(point, occupied);
    }

    public WorldPoint getCannonWorldPoint() {
        return toWorldPoint(cannonPoint);
    }

    public WorldPoint getHomeWorldPoint() {
        return toWorldPoint(homePoint);
    }

    public WorldPoint getFirstWorldPoint() {
        return toWorldPoint(points.get(0));
    }

    private static int compareDoubles(double x, double y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    public WorldPoint getNearestWorldPoint() {
        WorldPoint worldLocation = Players.getLocal().getWorldLocation();
        double minDist = Double.MAX_VALUE;
        WorldPoint currentNearest = null;
        for (RegionPoint next : points) {
            WorldPoint point = toWorldPoint(next);
            if (point == null) continue;
            // Straight-line distance: a tile 3 east and 4 north of the player scores 5.
            double dist = point.distanceTo2DHypotenuse(worldLocation);
            // Only a strictly smaller distance replaces the choice, so of two equally near tiles
            // the earlier one in the list is kept.
            if (compareDoubles(dist, minDist) < 0) {
                minDist = dist;
                currentNearest = point;
            }
        }
        return currentNearest;
    }

    public RegionPoint getCurrentRegion()
    {
        WorldPoint worldLocation = Players.getLocal().getWorldLocation();
        // The route is checked before home, and the first route entry has home's coordinates, so
        // standing there returns that entry.
        for (RegionPoint t : points)
            if (worldLocation.equals(toWorldPoint(t))) return t;

        if (worldLocation.equals(toWorldPoint(homePoint)))
            return homePoint;

        return null;
    }

    public static boolean isAtHome() {
        return Players.getLocal().getWorldLocation()
                .equals(toWorldPoint(homePoint));
    }

    public RegionPoint getSuccessor(RegionPoint current) {
        int index = points.indexOf(current);

        if (index == -1) {
            return null;
        }

        // Wraps around: with eight route tiles, index 7 gives (7 + 1 + 8) % 8 = 0, back to the
        // first tile.
        int nextIndex = (index + 1 + points.size()) % points.size();
        return points.get(nextIndex);
    }

    public boolean isCurrentFlagged() {
        RegionPoint current = getCurrentRegion();
        if (current != null && current != homePoint) {
            return pointFlags.get(current);
        }
        return false;
    }

    public RegionPoint getNextRegion() {
        // From home the walk starts at the second entry, skipping the first, which shares home's
        // coordinates.
        if (isAtHome()) return points.get(1);

        RegionPoint current = getCurrentRegion();
        int index = points.indexOf(current);

        if (index == -1) {
            return null;
        }

        int nextIndex = (index + 1 + points.size()) % points.size();
        return points.get(nextIndex);
    }
}
