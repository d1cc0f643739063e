package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zammy.SquireZammyConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Killing last minion with ranged")
public class KillLastMinionRanged extends Task {
    private final NpcAreaTracker state;
    private final SquireZammyConfig config;
    private final Client client;
    private static String[] lookupStrings;
    // The constant table must be filled before the strings are decoded
    private static int[] opaqueIntTable; static { initConstants(); initStrings(); }

    @Inject
    public KillLastMinionRanged(final NpcAreaTracker state, final SquireZammyConfig config, final Client client) {
        this.state = state;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (!(state.isLocalPlayerInArea() && !state.hasLiveTrackedNpc()))
            return opaqueIntTable[0] != 0;

        if (!(!state.isNpcCountLow() && !isAtMost(state.getRemainingTicks(), opaqueIntTable[1])))
            return opaqueIntTable[0] != 0;

        if (isNotNull(Players.getLocal().getInteracting()))
            return opaqueIntTable[0] != 0;

        final NPC minion = NPCs.getNearest(npc -> {
            return (!npc.isDead() && isNotNull(BossNpc.of(npc))) ? opaqueIntTable[2] != 0 : opaqueIntTable[0] != 0;
        });

        if (isNull(minion))
            return opaqueIntTable[0] != 0;

        minion.interact(lookupStrings[opaqueIntTable[0]]);
        return opaqueIntTable[2] != 0;
    }

    private static boolean isNull(final Object o) { return o == null; }
    private static boolean isNotNull(final Object o) { return o != null; }
    private static boolean isAtMost(final int a, final int b) { return a <= b; }
    private static boolean isLessThan(final int a, final int b) { return a < b; }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int ki = opaqueIntTable[0];
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        int i = opaqueIntTable[0];

        while (isLessThan(i, length)) {
            sb.append((char) (chars[i] ^ keyChars[ki % keyChars.length]));
            ki++;
            i++;
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        lookupStrings = new String[opaqueIntTable[2]];
        lookupStrings[opaqueIntTable[0]] = decode("KDExIyYC", "iEEBE");
    }

    // Evaluates to {0, 10, 1}
    private static void initConstants() {
        opaqueIntTable = new int[3];
        opaqueIntTable[0] = (2 ^ 79 ^ (127 ^ 1)) & (42 + 98 - 99 + 88 ^ 145 + 105 - 119 + 47 ^ -1);
        opaqueIntTable[1] = 141 ^ 135;
        opaqueIntTable[2] = 1;
    }
}
