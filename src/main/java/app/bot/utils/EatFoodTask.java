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

@TaskDesc(name = "Eating food", priority = 8)
public class EatFoodTask extends Task
{
	private final NpcAreaTracker playerState;
	private final CannonSpot cannonSpot;
	private final TickTimer actions;
	private final NextTileMoveTask nextTileMove;

	@Inject
	public EatFoodTask(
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
			if (playerState.hasLiveTrackedNpc() && cannonSpot.getCurrentRegion() != null)
			{
				return false;
			}
			if (Combat.getCurrentHealth() <= constants[1] && actions.isReady())
			{
				if (nextTileMove.getInteracted() && playerState.hasLiveTrackedNpc())
				{
					return false;
				}
				if (playerState.hasNearbyLiveNpc() && !playerState.hasLiveTrackedNpc()
					&& Combat.getCurrentHealth() > constants[2])
				{
					return false;
				}
				Item item = Inventory.getFirst(i -> !i.getName().equals(strings[constants[4]])
					&& i.hasAction(n -> strings[constants[5]].equals(n)));

				if (item == null)
				{
					item = Inventory.getFirst(new String[] { strings[constants[0]] });
				}
				if (item == null)
				{
					return skipEating();
				}

				item.interact(strings[constants[3]]);
				actions.markTick();
				return true;
			}
			return false;
		}
		else
		{
			return false;
		}
	}

    private boolean skipEating()
    {
        return constants[0] != 0;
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
		constants = new int[8];
		constants[0] = 0;
		constants[1] = 45;
		constants[2] = 78 ^ 87;
		constants[3] = " ".length();
		constants[4] = "  ".length();
		constants[5] = "   ".length();
		constants[6] = 4;
		constants[7] = 8;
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
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(new String(new byte[0], StandardCharsets.UTF_8)).digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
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

	// Decodes the string table used by run()
	private static void initStrings()
	{
		strings = new String[constants[6]];
		strings[constants[0]] = decryptDes(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
		strings[constants[3]] = decrypt(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
		strings[constants[4]] = decrypt(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
		strings[constants[5]] = decrypt(new String(new byte[0], StandardCharsets.UTF_8), new String(""));
	}
}
