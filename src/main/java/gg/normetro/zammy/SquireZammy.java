package gg.normetro.zammy;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.zammy.overlay.ZammyInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.ConfigButtonClicked;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Equipment;

import app.bot.utils.KillMinionsTask;
import app.bot.utils.PlaceCannonTask;
import app.bot.utils.DrinkRangePotionTask;
import app.bot.utils.MoveToStartTileTask;
import app.bot.utils.KillcountTask;
import app.bot.utils.PrayerTracker;
import app.bot.utils.NpcAreaTracker;
import app.bot.utils.WaitTask;
import app.bot.utils.EquipTask;
import app.bot.utils.CurePoisonTask;
import app.bot.utils.StaminaDoseTask;
import app.bot.utils.EatFoodTask;
import app.bot.utils.PrayerFlickTask;
import app.bot.utils.StuckTileRecoveryTask;
import app.bot.utils.NextTileMoveTask;
import app.bot.utils.LootItemsTask;
import app.bot.utils.BloodBarrageRestTask;
import app.bot.utils.EquipMageGearTask;
import app.bot.utils.EquipRangedGearTask;
import app.bot.utils.KillLastMinionRanged;

@PluginDescriptor(name = "Squire Zammy", enabledByDefault = false)
public class SquireZammy extends SquirePlugin {
    @Inject
    private NpcAreaTracker zammyState;
    @Inject
    private PrayerTracker prayerTracker;
    @Inject
    private EventBus eventBus;
    @Inject
    private ConfigManager configManager;
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private ZammyInfoBox infoBox;

    @Override
    protected void onStart() {
        eventBus.register(zammyState);
        eventBus.register(prayerTracker);
        overlayManager.add(infoBox);
    }

    @Override
    protected void onStop() {
        eventBus.unregister(zammyState);
        eventBus.unregister(prayerTracker);
        overlayManager.remove(infoBox);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                PlaceCannonTask.class,
                EquipTask.class,
                NextTileMoveTask.class,
                PrayerFlickTask.class,
                StaminaDoseTask.class,
                LootItemsTask.class,
                MoveToStartTileTask.class,
                DrinkRangePotionTask.class,
                WaitTask.class,
                EatFoodTask.class,
                KillMinionsTask.class,
                KillcountTask.class,
                CurePoisonTask.class,
                EquipMageGearTask.class,
                BloodBarrageRestTask.class,
                EquipRangedGearTask.class,
                KillLastMinionRanged.class,
                StuckTileRecoveryTask.class,
        };
    }

    @Provides
    SquireZammyConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireZammyConfig.class);
    }

    @Subscribe
    public void onConfigButtonClicked(ConfigButtonClicked event) {
        if (!event.getGroup().equals(stringTable[intConstants[1]])) {
            return;
        }

        String key = event.getKey().replace(stringTable[intConstants[2]], stringTable[intConstants[3]]);

        String value = Equipment.getAll().stream()
                .map(item -> item.getId() + "")
                .collect(Collectors.joining(","));

        configManager.setConfiguration(event.getGroup(), key, value);
    }

    private static String __decrypt(String encrypted, String key) {
        try {
            // Key bytes are the digest of the given key string
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], keySpec);

            // Decode: Base64 → Decrypt → Plaintext
            byte[] base64DecodedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(base64DecodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String __xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];

        for (char c : input.toCharArray()) {
            // XOR the input character with the key character
            char result = (char) (c ^ keyChars[keyIndex % keyChars.length]);
            output.append(result);

            // Move to the next key character
            keyIndex++;
        }

        return String.valueOf(output);
    }

    private static int[] intConstants;

    static {
        __initInts();
        __initStrings();
    }

    private static String[] stringTable;

    private static void __initInts() {
        intConstants = new int[19];
        intConstants[0] = 0x2a ^ 0x76 ^ (0xd2 ^ 0x9c);
        intConstants[1] = (0x1f ^ 0x7c) & ~(0xf9 ^ 0x9a);
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0x77 ^ 0x73;
        intConstants[6] = 0xa4 ^ 0xa1;
        intConstants[7] = 0x72 ^ 0x74;
        intConstants[8] = 12 + 96 - -38 + 15 ^ 4 + 60 - 6 + 108;
        intConstants[9] = 0x27 ^ 0x28 ^ (0x1e ^ 0x19);
        intConstants[10] = 0x1f ^ 0x16;
        intConstants[11] = 0x78 ^ 0x1f ^ (0xe0 ^ 0x8d);
        intConstants[12] = 0xc7 ^ 0x8c ^ (0x71 ^ 0x31);
        intConstants[13] = 0xd3 ^ 0x9e ^ (0x2e ^ 0x6f);
        intConstants[14] = 0x96 ^ 0x9b;
        intConstants[15] = 128 + 48 - 48 + 39 ^ 89 + 111 - 99 + 68;
        intConstants[16] = 9 ^ 0x63 ^ (0xa5 ^ 0xc0);
        intConstants[17] = 6 ^ 0x16;
        intConstants[18] = 0x29 ^ 0x38;
    }

    private static void __initStrings() {
        stringTable = new String[intConstants[4]];
        stringTable[intConstants[1]] = __xorDecode("", "");
        stringTable[intConstants[2]] = __decrypt("", "");
        stringTable[intConstants[3]] = __xorDecode("", "");
    }

}
