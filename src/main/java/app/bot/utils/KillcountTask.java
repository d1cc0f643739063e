package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.client.Static;

@TaskDesc(name = "Getting Killcount", priority = 5)
public class KillcountTask extends Task
{
    private static final WorldPoint startTile = new WorldPoint(2909, 5353, 2);
    private final NpcAreaTracker context;
    private final Client client;

    @Inject
    public KillcountTask(NpcAreaTracker context)
    {
        this.context = context;
        this.client = Static.getClient();
    }

    @Override
    public boolean run()
    {
        if (context.isLocalPlayerInArea()) return false;
        if (context.getKillcount() >= getRequiredKillcount()) return false;
        if (Players.getLocal().getInteracting() != null) return false;

        NPC nearest = NPCs.getNearest(npc ->
                !npc.isDead() &&
                        npc.getName().equals(decryptDesString(
                                "",
                                "")) &&
                        npc.distanceTo(startTile) <= 24
        );

        if (nearest == null)
        {
            if (Players.getLocal().distanceTo(startTile) <= 10)
            {
                World randomWorld = Worlds.getRandom(world -> world.isMembers() && world.isNormal());

                Worlds.hopTo(randomWorld);
                sleep(4);
                return true;
            }
            return false;
        }

        nearest.interact(decodeXorString(
                "",
                ""));
        sleep(2);
        return true;
    }

    // Required killcount, chosen by which of these varbits is set to 2
    private int getRequiredKillcount()
    {
        if (client.getVarbitValue(12868) == 2) return 15;
        if (client.getVarbitValue(12867) == 2) return 25;
        if (client.getVarbitValue(12866) == 2) return 30;
        if (client.getVarbitValue(12865) == 2) return 35;

        return 40;
    }

    private static String decryptDesString(String string, String string2) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                            .digest(string2.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXorString(String string, String string2) {
        string = new String(Base64.getDecoder()
                .decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = string2.toCharArray();
        int keyIndex = 0;
        char[] chars = string.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            char c = chars[i];
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(stringBuilder);
    }
}
