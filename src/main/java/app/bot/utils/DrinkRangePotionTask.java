package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking range potion")
public class DrinkRangePotionTask extends Task
{
    private final NpcAreaTracker context;

    @Inject
    public DrinkRangePotionTask(NpcAreaTracker context)
    {
        this.context = context;
    }

    @Override
    public boolean run()
    {
        if (!context.isLocalPlayerInArea() || context.hasNearbyLiveNpc()) return false;
        if (context.getRemainingTicks() > 5) return false;

        Item potion = Inventory.getFirst(item ->
                item.getName().toLowerCase().contains(decodeXorString(
                        "",
                        "")
                ) ||
                        item.getName().toLowerCase().contains(decryptDesString(
                                "",
                                ""))
        );
        if (potion == null) return false;

        int boostedRanged = Skills.getBoostedLevel(Skill.RANGED);
        int level = Skills.getLevel(Skill.RANGED);
        if (boostedRanged - level > 6) return false;

        potion.interact(decryptDesString(
                "",
                ""));
        return true;
    }

    private static String decryptDesString(String string, String string2) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("")
                                    .digest(string2.getBytes(StandardCharsets.UTF_8)),
                            8),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXorString(String string, String string2) {
        string = new String(Base64.getDecoder()
                .decode(string.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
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
