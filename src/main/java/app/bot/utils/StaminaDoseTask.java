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
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Drinking stamina dose", priority = 8)
public class StaminaDoseTask extends Task
{
	private final NpcAreaTracker playerState;
	private final CannonSpot cannonSpot;
	private final TickTimer actions;
	private final NextTileMoveTask nextTileMove;

	@Inject
	public StaminaDoseTask(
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
		if (!playerState.isLocalPlayerInArea() || !playerState.hasNearbyCannon())
		{
			return false;
		}
		if (!playerState.hasLiveTrackedNpc() || cannonSpot.getCurrentRegion() != null)
		{
			return false;
		}
		if (Movement.getRunEnergy() >= constants[1] || Movement.isStaminaBoosted())
		{
			return false;
		}
		if (nextTileMove.getInteracted())
		{
			return false;
		}
		Item stamina = Inventory.getFirst(i -> i.getName().startsWith(strings[constants[3]]));
		if (stamina == null || !actions.hasStartElapsed())
		{
			return false;
		}
		stamina.interact(strings[constants[0]]);
		actions.markStart();
		sleep(constants[2]);
		return true;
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
		constants[1] = 30;
		constants[2] = "   ".length();
		constants[3] = " ".length();
		constants[4] = "  ".length();
		constants[5] = 27 ^ 19;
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
			if (-" ".length() == "   ".length())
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
		strings[constants[0]] = decryptDes(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
		strings[constants[3]] = xorDecode(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
	}
}
