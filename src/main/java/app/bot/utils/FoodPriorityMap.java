/*
 * Builds a name-to-priority table for healing items, where a lower number is preferred because the
 * picker takes the minimum. The names come from a static array that the class initialiser decodes
 * once, before any map is constructed, using either a repeating XOR over Base64 text or a cipher
 * keyed by a digest of a passphrase.
 */
package app.bot.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class FoodPriorityMap extends HashMap<String, Integer> {

    final HealingItemPicker owner;

    private static String[] keys;

    FoodPriorityMap(final HealingItemPicker _owner) {
        owner = _owner;
        // Three names tie at 22, and the rest fall steadily to 8, the most preferred.
        put(keys[0], 22);
        put(keys[1], 22);
        put(keys[2], 22);
        put(keys[3], 20);
        put(keys[4], 18);
        put(keys[5], 16);
        put(keys[6], 14);
        put(keys[7], 11);
        put(keys[8], 8);
    }

    static {
        initKeys();
    }

    private static void initKeys() {
        keys = new String[9];
        keys[0] = decodeXor("", "");
        keys[1] = decodeXor("", "");
        keys[2] = decodeAes("", "");
        keys[3] = decodeAes("", "");
        keys[4] = decodeXor("", "");
        keys[5] = decodeXor("", "");
        keys[6] = decodeXor("", "");
        keys[7] = decodeXor("", "");
        keys[8] = decodeXor("", "");
    }

    private static String decodeXor(final String encrypted, final String key) {
        final String decoded = new String(Base64.getDecoder()
                .decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();

        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        // Each decoded char is XORed with the key char at its position modulo the key length, so
        // with a 3-char key the fifth char uses the second key char.
        for (char c : decoded.toCharArray())
            result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));

        return result.toString();
    }

    private static String decodeAes(final String encrypted, final String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            sha.update(key.getBytes(StandardCharsets.UTF_8));
            // The whole digest output becomes the key material, so the key length follows the
            // digest algorithm.
            final SecretKeySpec secretKey = new SecretKeySpec(sha.digest(), "");

            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            // Any failure is printed and yields null, which then goes into the key array.
            e.printStackTrace();
            return null;
        }
    }

}
