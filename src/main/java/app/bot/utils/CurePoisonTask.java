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
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Poison Cure", priority = 8)
public class CurePoisonTask extends Task
{
	private final NpcAreaTracker playerState;
	private final CannonSpot cannonSpot;
	private final TickTimer actions;
	private final NextTileMoveTask nextTileMove;

	@Inject
	public CurePoisonTask(
		NpcAreaTracker playerState,
		CannonSpot cannonSpot,
		TickTimer actions,
		NextTileMoveTask nextTileMove)
	{
		this.playerState = playerState;
		this.cannonSpot = cannonSpot;
		this.actions = actions;
		this.nextTileMove = nextTileMove;
	}

	@Override
	public boolean run()
	{
		if (playerState.isLocalPlayerInArea() && playerState.hasNearbyCannon())
		{
			if (cannonSpot.getCurrentRegion() != null)
			{
				return false;
			}
			if (nextTileMove.getInteracted())
			{
				return false;
			}
			if (!Combat.isPoisoned() && !Combat.isVenomed())
			{
				return false;
			}
			Item cure = Inventory.getFirst(i -> i.getName().toLowerCase().contains(strings[2])
				|| i.getName().toLowerCase().contains(strings[3]));
			if (cure == null)
			{
				return playerState.isNameTracked(strings[0]);
			}
			cure.interact(strings[1]);
			actions.markStart();
			return true;
		}
		return false;
	}

	private static String[] strings;
	private static int[] constants;
	static
	{
		initConstants();
		initStrings();
	}
	private static void initConstants()
	{
		constants = new int[6];
		constants[0] = 0;
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 4;
		constants[5] = 8;
	}

	private static String decrypt(String str, String key)
	{
		try
		{
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(new String(new byte[0], StandardCharsets.UTF_8)).digest(key.getBytes(StandardCharsets.UTF_8)), new String(new byte[0], StandardCharsets.UTF_8));
			Cipher cipher = Cipher.getInstance(new String(new byte[0], StandardCharsets.UTF_8));
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	private static String decryptDes(String str, String key)
	{
		try
		{
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(new String(new byte[0], StandardCharsets.UTF_8)).digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	private static String xorDecode(String str, String key)
	{
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] target = key.toCharArray();
		int n = constants[0];
		char[] array = str.toCharArray();
		int n2 = array.length;
		int n3 = constants[0];
		while (n3 < n2)
		{
			char c = array[n3];
			result.append((char)(c ^ target[n++ % target.length]));
			++n3;
			"".length();
			if ("   ".length() <= " ".length())
			{
				return null;
			}
		}
		return String.valueOf(result);
	}

	// Decodes the string table used by run()
	private static void initStrings()
	{
		strings = new String[constants[4]];
		strings[constants[0]] = decrypt(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
		strings[constants[1]] = xorDecode(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
		strings[constants[2]] = xorDecode(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
		strings[constants[3]] = decryptDes(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
	}
}
