package gg.normetro.zammy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.bot.utils.MoveToStartTileTask;
import app.bot.utils.NextTileMoveTask;
import app.bot.utils.PlaceCannonTask;
import app.bot.utils.PrayerFlickTask;
import app.bot.utils.StuckTileRecoveryTask;
import app.bot.utils.WaitTask;

import java.util.List;
import java.util.Set;
import java.util.function.IntConsumer;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ProjectileSpawned;

import org.junit.jupiter.api.Test;

class FightTaskTest {
    private static String walk(int regionX, int regionY) {
        return Harness.at(regionX, regionY) + ": walk";
    }

    @Test
    void flicksOffensivePrayerOfWornGearAndMeleeProtectionWithoutCannon() throws Exception {
        Harness h = new Harness();
        h.boss();
        h.tick();
        assertEquals(Set.of(Prayer.EAGLE_EYE, Prayer.PROTECT_FROM_MELEE), h.client.prayers);
        assertEquals("Flicking prayers", h.currentTask());

        h.set("mageGear", String.valueOf(Harness.BOW));
        assertTrue(h.run(PrayerFlickTask.class));
        assertEquals(Set.of(Prayer.MYSTIC_MIGHT, Prayer.PROTECT_FROM_MELEE), h.client.prayers);

        h.me.location = Harness.at(20, 10);
        assertFalse(h.run(PrayerFlickTask.class));
    }

    @Test
    void keepsMeleeProtectionForTwentyTicksAfterTheCannonStands() throws Exception {
        Harness h = new Harness();
        h.boss();
        h.cannon();
        PrayerFlickTask task = h.get(PrayerFlickTask.class);
        h.client.tickCount = 10;
        task.run();
        assertEquals(Set.of(Prayer.EAGLE_EYE, Prayer.PROTECT_FROM_MISSILES), h.client.prayers);
        h.client.tickCount = 30;
        task.run();
        assertEquals(Set.of(Prayer.EAGLE_EYE, Prayer.PROTECT_FROM_MELEE), h.client.prayers);
        h.client.tickCount = 27;
        h.loader.eventBus.post(new ProjectileSpawned(new Projectile(1227)));
        h.client.tickCount = 31;
        task.run();
        assertTrue(h.client.prayers.contains(Prayer.PROTECT_FROM_MAGIC));

        // Kiting stops and starts again, then a later kill: each start gets the melee window anew
        IntConsumer runAt = tick -> { h.client.tickCount = tick; h.client.prayers.clear(); task.run(); };
        h.client.tileObjects.clear();
        runAt.accept(40);
        h.cannon();
        runAt.accept(50);
        runAt.accept(60);
        assertEquals(Set.of(Prayer.EAGLE_EYE, Prayer.PROTECT_FROM_MELEE), h.client.prayers);
        h.bossDies();
        runAt.accept(100);
        h.boss();
        runAt.accept(110);
        runAt.accept(115);
        assertEquals(Set.of(Prayer.EAGLE_EYE, Prayer.PROTECT_FROM_MELEE), h.client.prayers);
    }

    @Test
    void placesTheCannonThenPicksItUpWhenExpired() throws Exception {
        Harness h = new Harness();
        h.item(6, "Cannon base");
        assertTrue(h.tick().contains(walk(47, 18)));
        assertEquals("Placing cannon base", h.currentTask());

        h.me.location = Harness.at(47, 18);
        int placed = h.client.tickCount;
        assertTrue(h.run(PlaceCannonTask.class));
        assertEquals(List.of("item Cannon base #6: null"), h.client.actions);
        assertEquals("null: 2000", h.infoBox().get(4));
        h.client.tickCount++;
        assertEquals("null: 1999", h.infoBox().get(4));
        h.client.inventory.clear();
        h.cannon();
        assertFalse(h.run(PlaceCannonTask.class));
        assertEquals(List.of(walk(38, 12)), h.client.actions);

        h.client.tickCount = placed + 2200;
        assertFalse(h.run(PlaceCannonTask.class));
        h.client.tickCount++;
        for (int i = 0; i < 27; i++) h.item(995, "Coins");
        h.item(6883, "Spare");
        assertTrue(h.run(PlaceCannonTask.class));
        assertEquals(List.of("item Spare #6883: null", "object #7: null"), h.client.actions);
    }

    @Test
    void kitesAlongTheRouteAndWorksTheCannonOnTheFlaggedPoint() throws Exception {
        Harness h = new Harness();
        NPC boss = h.boss();
        h.cannon();
        h.me.interacting = boss;
        h.tick();
        assertEquals("Moving to next tile", h.currentTask());
        assertTrue(h.run(NextTileMoveTask.class));
        assertEquals(List.of(walk(38, 6)), h.client.actions);

        h.me.location = Harness.at(38, 6);
        assertTrue(h.run(NextTileMoveTask.class));
        assertEquals(List.of("object #7: action 0"), h.client.actions);

        h.me.location = Harness.at(46, 16);
        h.me.animation = 426;
        h.loader.eventBus.post(new AnimationChanged(h.me));
        h.client.tickCount += 2;
        assertFalse(h.run(NextTileMoveTask.class));
        assertEquals(List.of(), h.client.actions);
        boss.location = Harness.at(48, 16);
        assertTrue(h.run(NextTileMoveTask.class));
        assertEquals(List.of(walk(51, 16)), h.client.actions);
    }

    @Test
    void walksBackToTheNearestRoutePointWhenStuck() throws Exception {
        Harness h = new Harness();
        h.boss();
        h.cannon();
        h.me.location = Harness.at(40, 10);
        assertTrue(h.run(StuckTileRecoveryTask.class));
        assertEquals(List.of(walk(42, 9)), h.client.actions);
        h.me.moving = true;
        assertFalse(h.run(StuckTileRecoveryTask.class));
        h.me.moving = false;
        h.client.plane = 1;
        h.me.location = new WorldPoint(2920, 5322, 1);
        assertFalse(h.run(StuckTileRecoveryTask.class));
    }

    @Test
    void betweenKillsWalksToTheStartTileAndWaits() throws Exception {
        Harness h = new Harness();
        h.me.location = Harness.at(40, 10);
        assertTrue(h.tick().contains(walk(38, 12)));
        assertEquals("Waiting for respawn", h.currentTask());

        h.me.location = Harness.at(38, 12);
        assertFalse(h.run(MoveToStartTileTask.class));
        assertTrue(h.run(WaitTask.class));
        h.me.location = Harness.at(40, 10);
        h.bossDies();
        assertFalse(h.run(MoveToStartTileTask.class));
        h.npc(3130, "Tstanon", 40, 14);
        assertFalse(h.run(WaitTask.class));
    }
}
