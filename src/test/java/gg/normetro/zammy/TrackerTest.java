package gg.normetro.zammy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.bot.utils.BossNpc;
import app.bot.utils.NpcAreaTracker;
import app.bot.utils.PrayerTracker;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ProjectileSpawned;

import org.junit.jupiter.api.Test;

class TrackerTest {
    @Test
    void tracksTheBossThroughSpawnDespawnAndTicks() throws Exception {
        Harness h = new Harness();
        NpcAreaTracker tracker = h.tracker();
        NPC boss = h.boss();
        assertTrue(tracker.hasLiveTrackedNpc());
        boss.dead = true;
        assertFalse(tracker.hasLiveTrackedNpc());

        h.client.tickCount = 100;
        h.bossDies();
        assertNull(tracker.getTrackedNpc());
        assertEquals(1, tracker.getDespawnCount());
        assertEquals(150, tracker.getRemainingTicks());
        h.tick();
        assertEquals(149, tracker.getRemainingTicks());

        h.me.location = Harness.at(20, 10);
        h.bossDies();
        assertEquals(1, tracker.getDespawnCount());

        NPC found = h.npc(3129, Harness.hidden(NpcAreaTracker.class, "npcNames", 2), 50, 10);
        h.tick();
        assertEquals(found, tracker.getTrackedNpc().getNpc());
    }

    @Test
    void roomIsTheRectangleOfTheLoadedRegion() throws Exception {
        NpcAreaTracker tracker = new Harness().tracker();
        assertTrue(tracker.isInArea(Harness.at(35, 4)));
        assertTrue(tracker.isInArea(Harness.at(60, 20)));
        assertFalse(tracker.isInArea(Harness.at(34, 10)));
        assertFalse(tracker.isInArea(Harness.at(40, 21)));
        Harness away = new Harness();
        away.client.mapRegions = new int[]{12000};
        assertFalse(away.tracker().isInArea(Harness.at(40, 10)));
    }

    @Test
    void minionCountIsLowForTwoOrOneWhileHurt() throws Exception {
        Harness h = new Harness();
        NpcAreaTracker tracker = h.tracker();
        h.npc(3130, "Tstanon", 40, 10);
        NPC zakln = h.npc(3131, "Zakl'n", 40, 12);
        assertFalse(tracker.isNpcCountLow());
        h.client.tickCount = 100;
        h.bossDies();
        assertTrue(tracker.isNpcCountLow());
        zakln.dead = true;
        assertFalse(tracker.isNpcCountLow());
        h.client.health = 90;
        assertTrue(tracker.isNpcCountLow());
        h.npc(3132, "Balfrug", 40, 14);
        zakln.dead = false;
        assertFalse(tracker.isNpcCountLow());
        h.client.tickCount = 240;
        h.client.npcs.remove(zakln);
        assertFalse(tracker.isNpcCountLow());
    }

    @Test
    void minionAttackSchedulesItsProtectionFiveTicksAhead() throws Exception {
        Harness h = new Harness();
        PrayerTracker tracker = h.get(PrayerTracker.class);
        NPC tstanon = h.npc(3130, "Tstanon", 40, 10);
        tstanon.animation = BossNpc.TSTANON_KARLAK.getAnimationId();
        h.loader.eventBus.post(new AnimationChanged(tstanon));
        assertEquals(Prayer.PROTECT_FROM_MELEE, tracker.getPrayerAt(5, false));
        assertEquals(Prayer.PROTECT_ITEM, tracker.getPrayerAt(4, false));
        assertEquals(Prayer.PROTECT_FROM_MISSILES, tracker.getPrayerAt(4, true));

        h.tick();
        h.loader.eventBus.post(new ProjectileSpawned(new Projectile(1227)));
        assertEquals(Prayer.PROTECT_FROM_MAGIC, tracker.getPrayerAt(5, false));

        h.tick();
        tstanon.animation = 1;
        h.me.animation = BossNpc.TSTANON_KARLAK.getAnimationId();
        h.loader.eventBus.post(new AnimationChanged(tstanon));
        h.loader.eventBus.post(new AnimationChanged(h.me));
        h.loader.eventBus.post(new ProjectileSpawned(new Projectile(99)));
        assertEquals(Prayer.PROTECT_ITEM, tracker.getPrayerAt(5, false));
    }

    @Test
    void scheduledMissileProtectionIsKept() throws Exception {
        Harness h = new Harness();
        PrayerTracker tracker = h.get(PrayerTracker.class);
        h.loader.eventBus.post(new ProjectileSpawned(new Projectile(1222)));
        h.loader.eventBus.post(new ProjectileSpawned(new Projectile(1227)));
        assertEquals(Prayer.PROTECT_FROM_MISSILES, tracker.getPrayerAt(5, false));
        h.tick();
        h.loader.eventBus.post(new ProjectileSpawned(new Projectile(1227)));
        h.loader.eventBus.post(new ProjectileSpawned(new Projectile(1222)));
        assertEquals(Prayer.PROTECT_FROM_MISSILES, tracker.getPrayerAt(5, false));
    }
}
