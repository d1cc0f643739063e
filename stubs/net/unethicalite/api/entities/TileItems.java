// Stand-in of the bot client's ground items facade (not the real one).
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems {
    public static List<TileItem> getAll(Predicate<TileItem> filter) {
        return Static.getClient().groundItems.stream().filter(filter).collect(Collectors.toList());
    }
}
