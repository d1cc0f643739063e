// Stand-in of the bot client's combat facade (not the real one): reads the client's health, special attack, poison and venom.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Combat {
    public static int getCurrentHealth() {
        return Static.getClient().health;
    }

    public static int getMissingHealth() {
        Client client = Static.getClient();
        return client.maxHealth - client.health;
    }

    public static int getHealthPercent() {
        Client client = Static.getClient();
        return client.health * 100 / client.maxHealth;
    }

    public static boolean isPoisoned() {
        return Static.getClient().poisoned;
    }

    public static boolean isVenomed() {
        return Static.getClient().venomed;
    }

    public static int getSpecEnergy() {
        return Static.getClient().specEnergy;
    }

    public static boolean isSpecEnabled() {
        return Static.getClient().specEnabled;
    }

    public static void toggleSpec() {
        Client client = Static.getClient();
        client.specEnabled = !client.specEnabled;
        client.log("special attack", "toggle");
    }
}
