package gg.normetro.zammy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.bot.utils.CurePoisonTask;
import app.bot.utils.DrinkRangePotionTask;
import app.bot.utils.EatFoodTask;
import app.bot.utils.KillcountTask;
import app.bot.utils.LootItemsTask;
import app.bot.utils.StaminaDoseTask;

import java.util.List;

import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

// Item names that the tasks look for are hidden and come out empty or null: any item matches "", none matches null.
class SupplyTaskTest {
    private static final WorldPoint START = new WorldPoint(2909, 5353, 2);

    @Test
    void hopsToAMembersWorldWithNoTargetNearTheStartTile() throws Exception {
        Harness h = new Harness();
        h.client.worlds.addAll(List.of(new World(301, false, true), new World(302, true, true), new World(303, true, false)));
        h.me.location = START;
        assertEquals(List.of("world 302: hop"), h.tick());
        assertEquals("Getting Killcount", h.currentTask());
    }

    @Test
    void killcountTaskRestsWithEnoughKillcountInTheRoomOrAwayFromTheStart() throws Exception {
        Harness h = new Harness();
        assertFalse(h.run(KillcountTask.class));
        h.me.location = START;
        h.client.varbits.put(3976, 20);
        h.client.varbits.put(12865, 2);
        assertTrue(h.run(KillcountTask.class));
        h.client.varbits.put(12868, 2);
        assertFalse(h.run(KillcountTask.class));
        h.client.varbits.put(12868, 0);
        h.me.location = START.dy(11);
        assertFalse(h.run(KillcountTask.class));
    }

    @Test
    void drinksRangePotionBeforeTheRespawnUnlessBoosted() throws Exception {
        Harness h = new Harness();
        assertFalse(h.run(DrinkRangePotionTask.class));
        h.item(2444, "Ranging potion(4)");
        h.client.levels.put(Skill.RANGED, 90);
        h.client.boostedLevels.put(Skill.RANGED, 96);
        assertTrue(h.run(DrinkRangePotionTask.class));
        assertEquals(List.of("item Ranging potion(4) #2444: null"), h.client.actions);
        h.client.boostedLevels.put(Skill.RANGED, 97);
        assertFalse(h.run(DrinkRangePotionTask.class));
        h.client.boostedLevels.remove(Skill.RANGED);
        h.client.tickCount = 100;
        h.bossDies();
        assertFalse(h.run(DrinkRangePotionTask.class));
    }

    @Test
    void drinksStaminaOffRouteWithLowRunEnergy() throws Exception {
        Harness h = new Harness();
        h.boss();
        h.cannon();
        h.me.location = Harness.at(40, 10);
        h.client.runEnergy = 29;
        h.client.tickCount = 10;
        assertFalse(h.run(StaminaDoseTask.class));
        h.item(12625, "Stamina potion(4)");
        assertTrue(h.run(StaminaDoseTask.class));
        assertEquals(List.of("item Stamina potion(4) #12625: null"), h.client.actions);
        h.client.tickCount = 14;
        h.client.runEnergy = 30;
        assertFalse(h.run(StaminaDoseTask.class));
        h.client.runEnergy = 29;
        h.client.staminaBoosted = true;
        assertFalse(h.run(StaminaDoseTask.class));
        h.client.staminaBoosted = false;
        h.me.location = Harness.at(38, 6);
        assertFalse(h.run(StaminaDoseTask.class));
    }

    // The food's action name is hidden and comes out null: with low health the task reaches it and throws
    @Test
    void looksForFoodOnlyAtLowHealth() throws Exception {
        Harness h = new Harness();
        h.cannon();
        h.item(385, "Shark", "Eat");
        h.client.tickCount = 4;
        h.client.health = 46;
        assertFalse(h.run(EatFoodTask.class));
        h.client.health = 45;
        assertThrows(NullPointerException.class, () -> h.run(EatFoodTask.class));
        h.client.inventory.clear();
        assertFalse(h.run(EatFoodTask.class));
    }

    @Test
    void curesPoisonOrVenomOffRoute() throws Exception {
        Harness h = new Harness();
        h.cannon();
        h.me.location = Harness.at(40, 10);
        h.item(2446, "Antipoison(4)");
        assertFalse(h.run(CurePoisonTask.class));
        h.client.venomed = true;
        assertTrue(h.run(CurePoisonTask.class));
        assertEquals(List.of("item Antipoison(4) #2446: "), h.client.actions);
        h.client.inventory.clear();
        assertFalse(h.run(CurePoisonTask.class));
        h.item(2446, "Antipoison(4)");
        h.me.location = Harness.at(38, 12);
        assertFalse(h.run(CurePoisonTask.class));
    }

    @Test
    void picksUpTheMostValuableLootInTheRoomAndTurnsRunOff() throws Exception {
        Harness h = new Harness();
        h.set("turnOffRun", "true");
        h.client.runEnabled = true;
        h.client.groundItems.add(new TileItem(1, "", 1, false, Harness.at(45, 10)));
        h.client.groundItems.add(new TileItem(2, "", 3, false, Harness.at(46, 10)));
        h.client.groundItems.add(new TileItem(3, "", 5, false, Harness.at(20, 10)));
        List<String> actions = h.tick();
        assertTrue(actions.containsAll(List.of("run: toggle", "ground item  #2: ")));
        assertEquals("Looting Items", h.currentTask());
        h.client.groundItems.clear();
        h.client.runEnabled = true;
        h.set("turnOffRun", "false");
        assertFalse(h.run(LootItemsTask.class));
        assertEquals(List.of(), h.client.actions);
    }

    @Test
    void makesRoomInAFullInventoryWithFood() throws Exception {
        Harness h = new Harness();
        h.client.groundItems.add(new TileItem(1, "", 1, false, Harness.at(45, 10)));
        for (int i = 0; i < 27; i++) h.item(995, "Coins");
        h.item(385, "");
        assertFalse(h.run(LootItemsTask.class));
        h.client.health = 90;
        assertTrue(h.run(LootItemsTask.class));
        assertEquals(List.of("item  #385: null"), h.client.actions);
    }
}
