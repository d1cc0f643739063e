// Stand-in of the bot client's objects facade (not the real one): nearest to the local player.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static TileObject getNearest(int... ids) {
        return Static.getClient().tileObjects.stream()
                .filter(o -> Arrays.stream(ids).anyMatch(id -> id == o.id))
                .min(Comparator.comparingInt(o -> o.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
