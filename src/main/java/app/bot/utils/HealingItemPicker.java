package app.bot.utils;

import java.util.Comparator;
import java.util.HashMap;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

public class HealingItemPicker {
    public final HashMap<String, Integer> priorities = new FoodPriorityMap(this);

    // Picks the item with the lowest priority value, only while health is missing.
    public Item getBestHealingItem() {
        return Inventory.getAll(x -> priorities.containsKey(x.getName()) && Combat.getMissingHealth() > 0)
                .stream()
                .min(Comparator.comparingInt(t -> priorities.get(t.getName())))
                .orElse(null);
    }
}
