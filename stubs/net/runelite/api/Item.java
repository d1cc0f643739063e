// Stand-in of an inventory or worn item (not the real client's).
package net.runelite.api;

import java.util.List;
import java.util.function.Predicate;

import net.unethicalite.client.Static;

public class Item {
    public final int id;
    public final String name;
    public int quantity = 1;
    public final List<String> actions;

    public Item(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        this.actions = List.of(actions);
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

    public boolean hasAction(Predicate<String> filter) {
        return actions.stream().anyMatch(filter);
    }

    /**
     * Here this only records the action; the real client sends it to the game.
     */
    public void interact(String action) {
        Static.getClient().log(this, action);
    }

    @Override
    public String toString() {
        return "item " + name + " #" + id;
    }
}
