package app.bot.utils;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class PrayerTracker {
    private final Client client;
    private final Map<Integer, Prayer> prayersByTick;

    private static int[] constants;

    static {
        initConstants();
    }

    @Inject
    public PrayerTracker(Client client) {
        prayersByTick = new HashMap<>();
        this.client = client;
    }

    public Prayer getPrayerAt(int tickOffset, boolean missiles) {
        return prayersByTick.getOrDefault(client.getTickCount() + tickOffset, missiles ? Prayer.PROTECT_FROM_MISSILES : Prayer.PROTECT_ITEM);
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 5;
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        final Actor actor = event.getActor();
        if (actor instanceof Player) {
            return;
        }
        final BossNpc bossNpc = BossNpc.of((NPC) actor);
        if (isNull(bossNpc)) {
            return;
        }
        if (notEqual(actor.getAnimation(), bossNpc.getAnimationId())) {
            return;
        }
        schedulePrayer(constants[0], bossNpc.getPrayer());
    }

    private static boolean refEquals(Object object, Object object2) {
        return object == object2;
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        final BossNpc bossNpc = BossNpc.of(event.getProjectile());
        if (isNull(bossNpc)) {
            return;
        }
        schedulePrayer(constants[0], bossNpc.getPrayer());
    }

    private static boolean notEqual(int n, int n2) {
        return n != n2;
    }

    private void schedulePrayer(int tickOffset, Prayer prayer) {
        final int tick = client.getTickCount() + tickOffset;
        // A missile protection already scheduled for this tick is not overwritten
        if (prayersByTick.containsKey(tick) && refEquals(prayersByTick.get(tick), Prayer.PROTECT_FROM_MISSILES)) {
            return;
        }
        prayersByTick.put(client.getTickCount() + tickOffset, prayer);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
