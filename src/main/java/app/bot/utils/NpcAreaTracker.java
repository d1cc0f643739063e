package app.bot.utils;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RectangularArea;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Vars;

@Singleton
public class NpcAreaTracker {
    private int despawnCount;
    private int lastDespawnTick;

    private static final int respawnTicks;

    private static int[] constants;

    private static final RectangularArea area;

    private NpcStatus trackedNpc;

    private static String[] npcNames;

    private final Client client;

    static {
        initConstants();
        initNpcNames();
        respawnTicks = constants[4];
        area = new RectangularArea(constants[9], constants[10], constants[11], constants[12]);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static String decrypt(String text, String password) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public boolean isNameTracked(String name) {
        return constants[1] != 0;
    }

    public boolean isInArea(WorldPoint point) {
        RegionPoint regionPoint = RegionPoint.fromWorld(point);
        if (!isInTrackedRegion()) {
            return constants[1] != 0;
        }
        return (((greaterOrEqual(regionPoint.getX(), area.getMinX()) && lessOrEqual(regionPoint.getX(), area.getMaxX())) && greaterOrEqual(regionPoint.getY(), area.getMinY())) && lessOrEqual(regionPoint.getY(), area.getMaxY()) ? constants[2] : constants[1]) != 0;
    }

    public boolean hasLiveTrackedNpc() {
        return (isNonNull(trackedNpc) && trackedNpc.isAlive() ? constants[2] : constants[1]) != 0;
    }

    public boolean hasNearbyNpc() {
        return (isNonNull(NPCs.getNearest(npc -> (isNonNull(BossNpc.of(npc)) ? constants[2] : constants[1]) != 0)) ? constants[2] : constants[1]) != 0;
    }

    @Inject
    public NpcAreaTracker(Client client) {
        lastDespawnTick = constants[0];
        this.client = client;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    public boolean hasNearbyCannon() {
        return (isNonNull(TileObjects.getNearest(constants[6], constants[7])) ? constants[2] : constants[1]) != 0;
    }

    private static void initConstants() {
        constants = new int[14];
        constants[0] = -1;
        constants[1] = 0;
        constants[2] = 1 ^ 0;
        constants[3] = 1 + 1;
        constants[4] = 150;
        constants[5] = 3976;
        constants[6] = 7;
        constants[7] = 43029;
        constants[8] = 10;
        constants[9] = 35;
        constants[10] = 4;
        constants[11] = 60;
        constants[12] = 20;
        constants[13] = 3;
    }

    public boolean isLocalPlayerInArea() {
        return isInArea(Players.getLocal().getWorldLocation());
    }

    public int getDespawnCount() {
        return despawnCount;
    }

    public int getRemainingTicks() {
        if (equalInts(lastDespawnTick, constants[0])) {
            return constants[0];
        }
        return lastDespawnTick + respawnTicks - client.getTickCount();
    }

    private static void initNpcNames() {
        npcNames = new String[constants[13]];
        npcNames[constants[1]] = decrypt("VP69kwQWtvP/fIab8WZ/LFHvKpDz+mup", "riJLU");
        npcNames[constants[2]] = decrypt("0xbS+7AEdPG3mDlRKZ16SksRpTsGzCXd", "LfHOY");
        npcNames[constants[3]] = decrypt("Dw+SxnY6rtxuXqJKko1ubu6h3I3KLxks", "oSWvM");
    }

    public boolean hasNearbyLiveNpc() {
        return (isNonNull(NPCs.getNearest(npc -> (!npc.isDead() && isNonNull(BossNpc.of(npc)) ? constants[2] : constants[1]) != 0)) ? constants[2] : constants[1]) != 0;
    }

    public NpcStatus getTrackedNpc() {
        return trackedNpc;
    }

    @Subscribe
    public void onNpcDespawned(NpcDespawned event) {
        if (!event.getNpc().getName().equals(npcNames[constants[2]])) {
            return;
        }
        if (isLocalPlayerInArea()) {
            ++despawnCount;
        }
        lastDespawnTick = client.getTickCount();
        trackedNpc = null;
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    public boolean isInTrackedRegion() {
        final int[] mapRegions = client.getMapRegions();
        for (int length = mapRegions.length, i = constants[1]; lessThan(i, length); ++i) {
            if (equalInts(mapRegions[i], CannonSpot.getRegionId())) {
                return constants[2] != 0;
            }
        }
        return constants[1] != 0;
    }

    public boolean isNpcCountLow() {
        if (lessOrEqual(getRemainingTicks(), constants[8])) {
            return constants[1] != 0;
        }
        final List<NPC> all = NPCs.getAll(npc -> (!npc.isDead() && isNonNull(BossNpc.of(npc)) ? constants[2] : constants[1]) != 0);
        return (notEqualInts(all.size(), constants[3]) && (!isPositive(Combat.getMissingHealth()) || !equalInts(all.size(), constants[2])) ? constants[1] : constants[2]) != 0;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        if (!event.getNpc().getName().equals(npcNames[constants[1]])) {
            return;
        }
        trackedNpc = new NpcStatus(event.getNpc());
    }

    public int getKillcount() {
        return Vars.getBit(constants[5]);
    }

    private static boolean equalInts(int n, int n2) {
        return n == n2;
    }

    private static boolean notEqualInts(int n, int n2) {
        return n != n2;
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        if (isNonNull(trackedNpc)) {
            return;
        }
        final NPC nearest = NPCs.getNearest(npcNames[constants[3]]);
        if (isNull(nearest)) {
            return;
        }
        trackedNpc = new NpcStatus(nearest);
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNonNull(Object object) {
        return object != null;
    }
}
