package app.bot.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ItemPrices extends HashMap<String, Integer> {
	private static String[] itemNames;
	private static int[] constants;

	static {
		initConstants();
		initNames();
	}

	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
			.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		int keyIndex = constants[0];
		char[] keyChars = key.toCharArray();
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = constants[0];
		while (lessThan(index, length)) {
			char c = chars[index];
			builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			index++;
		}
		return String.valueOf(builder);
	}

	private static String desDecrypt(String encoded, String key) {
		try {
			SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], spec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decrypt(String encoded, String key) {
		try {
			SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[3], spec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static void initNames() {
		itemNames = new String[constants[35]];
		itemNames[constants[0]] =
			xorDecode("", "");
		itemNames[constants[2]] =
			xorDecode("", "");
		itemNames[constants[3]] =
			desDecrypt("", "");
		itemNames[constants[4]] =
			desDecrypt("", "");
		itemNames[constants[5]] =
			xorDecode("", "");
		itemNames[constants[7]] =
			xorDecode("", "");
		itemNames[constants[8]] =
			desDecrypt("", "");
		itemNames[constants[9]] =
			xorDecode("", "");
		itemNames[constants[10]] =
			decrypt("", "");
		itemNames[constants[12]] =
			desDecrypt("", "");
		itemNames[constants[14]] =
			xorDecode("", "");
		itemNames[constants[16]] =
			xorDecode("", "");
		itemNames[constants[18]] =
			xorDecode("", "");
		itemNames[constants[20]] =
			xorDecode("", "");
		itemNames[constants[22]] =
			xorDecode("", "");
		itemNames[constants[24]] =
			decrypt("", "");
		itemNames[constants[25]] =
			decrypt("", "");
		itemNames[constants[26]] =
			desDecrypt("", "");
		itemNames[constants[27]] =
			desDecrypt("", "");
		itemNames[constants[28]] =
			desDecrypt("", "");
		itemNames[constants[30]] =
			decrypt("", "");
		itemNames[constants[31]] =
			xorDecode("", "");
		itemNames[constants[33]] =
			decrypt("", "");
	}

	private static boolean lessThan(int left, int right) {
		return left < right;
	}

	{
		put(itemNames[constants[0]], constants[1]);
		put(itemNames[constants[2]], constants[1]);
		put(itemNames[constants[3]], constants[1]);
		put(itemNames[constants[4]], constants[1]);
		put(itemNames[constants[5]], constants[6]);
		put(itemNames[constants[7]], constants[6]);
		put(itemNames[constants[8]], constants[6]);
		put(itemNames[constants[9]], constants[2]);
		put(itemNames[constants[10]], constants[11]);
		put(itemNames[constants[12]], constants[13]);
		put(itemNames[constants[14]], constants[15]);
		put(itemNames[constants[16]], constants[17]);
		put(itemNames[constants[18]], constants[19]);
		put(itemNames[constants[20]], constants[21]);
		put(itemNames[constants[22]], constants[23]);
		put(itemNames[constants[24]], constants[23]);
		put(itemNames[constants[25]], constants[23]);
		put(itemNames[constants[26]], constants[23]);
		put(itemNames[constants[27]], constants[23]);
		put(itemNames[constants[28]], constants[29]);
		put(itemNames[constants[30]], constants[29]);
		put(itemNames[constants[31]], constants[32]);
		put(itemNames[constants[33]], constants[34]);
	}

	private static void initConstants() {
		constants = new int[36];
		constants[0] = 0;
		constants[1] = 2147483647;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 2147483646;
		constants[7] = 5;
		constants[8] = 6;
		constants[9] = 7;
		constants[10] = 8;
		constants[11] = 118000;
		constants[12] = 9;
		constants[13] = 99000;
		constants[14] = 10;
		constants[15] = 9999999;
		constants[16] = 11;
		constants[17] = 9999998;
		constants[18] = 12;
		constants[19] = 9999997;
		constants[20] = 13;
		constants[21] = 9999996;
		constants[22] = 14;
		constants[23] = 100000;
		constants[24] = 15;
		constants[25] = 16;
		constants[26] = 17;
		constants[27] = 18;
		constants[28] = 19;
		constants[29] = 130000;
		constants[30] = 20;
		constants[31] = 21;
		constants[32] = 117000;
		constants[33] = 22;
		constants[34] = 20000;
		constants[35] = 23;
	}
}
