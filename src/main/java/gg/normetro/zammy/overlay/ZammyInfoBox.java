package gg.normetro.zammy.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.zammy.SquireZammy;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.client.Static;

import app.bot.utils.PlaceCannonTask;
import app.bot.utils.PrayerTracker;
import app.bot.utils.NpcAreaTracker;

public class ZammyInfoBox extends OverlayPanel {

    private final NpcAreaTracker state;
    private final TaskManager taskManager;
    private final PrayerTracker prayerTracker;
    private final PlaceCannonTask cooldownTask;
    private final SquireZammy plugin;

    @Inject
    public ZammyInfoBox(SquireZammy plugin, NpcAreaTracker state,
                        PrayerTracker prayerTracker, PlaceCannonTask cooldownTask) {
        this.plugin = plugin;
        this.state = state;
        this.prayerTracker = prayerTracker;
        this.taskManager = plugin.getManager();
        this.cooldownTask = cooldownTask;
        setPosition(OverlayPosition.TOP_LEFT);
        setPriority(OverlayPriority.LOW);
    }

    private static String[] strings;

    private static void __initStrings() {
        strings = new String[intConstants[7]];
        strings[intConstants[1]] = __decrypt("", "");
        strings[intConstants[2]] = __decrypt("", "");
        strings[intConstants[3]] = __xorDecode("", "");
        strings[intConstants[4]] = __xorDecode("", "");
        strings[intConstants[5]] = __decrypt("", "");
        strings[intConstants[6]] = __decrypt("", "");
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

    @Override
    public Dimension render(Graphics2D graphics) {
        if (plugin.isPaintDisabled()) return null;

        panelComponent.setBorder(new Rectangle(intConstants[0], intConstants[0], intConstants[0], intConstants[0]));
        String title = strings[intConstants[1]];
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(title)
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[intConstants[2]])
                .right(String.valueOf(state.hasLiveTrackedNpc()))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[intConstants[3]])
                .right(String.valueOf(state.isLocalPlayerInArea()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[intConstants[4]])
                .right(String.valueOf(state.getDespawnCount()))
                .build());
        int cd = Math.max(intConstants[1], cooldownTask.getLastActionTick() - Static.getClient().getTickCount());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[intConstants[5]])
                .right(String.valueOf(cd))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[intConstants[6]])
                .right(taskManager.getCurrentTask())
                .build());

        return super.render(graphics);
    }

    private static int[] intConstants;

    static {
        __initInts();
        __initStrings();
    }

    private static void __initInts() {
        intConstants = new int[8];
        intConstants[0] = 0x7e ^ 8 ^ (0x7c ^ 0);
        intConstants[1] = (0x5a ^ 0x77) & ~(0x91 ^ 0xbc);
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0xa4 ^ 0xa0;
        intConstants[6] = 71 + 107 - 171 + 179 ^ 75 + 46 - -55 + 15;
        intConstants[7] = 0x69 ^ 0x6f;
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
}
