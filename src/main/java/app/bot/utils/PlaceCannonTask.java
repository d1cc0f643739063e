package app.bot.utils;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@Singleton
@TaskDesc(name = "Placing cannon base", priority = 20, blocking = true)
public class PlaceCannonTask extends Task
{
	private static final String[] STRINGS = {
		decryptWithDigestKey("", ""),
		decryptWithDigestKey("", ""),
		decryptDes("", ""),
		decryptXor("", "")
	};

	private static final int requiredDespawnCount = 25;
	private static final int retryDelayTicks = 200;
	private static final int cannonWaitTicks = 2000;

	private static final int SPARE_ITEM_ID = 6883;
	private static final int CANNON_OBJECT_ID = 7;
	private static final int CANNON_BASE_ITEM_ID = 6;

	private final NpcAreaTracker state;
	private final CannonSpot cannonSpot;

	// Client tick after which the cannon placed last may be handled again.
	@Getter
	private int lastActionTick = 0;

	@Inject
	public PlaceCannonTask(NpcAreaTracker state, CannonSpot cannonSpot)
	{
		this.state = state;
		this.cannonSpot = cannonSpot;
	}

	@Override
	public boolean run()
	{
		if (!state.isLocalPlayerInArea())
			return false;

		int currentTick = Static.getClient().getTickCount();

		if (!state.hasLiveTrackedNpc() && !state.hasNearbyLiveNpc() && currentTick > lastActionTick && (state.getDespawnCount() > requiredDespawnCount
				|| currentTick - lastActionTick > retryDelayTicks) && state.hasNearbyCannon())
		{
			if (Inventory.isFull())
			{
				Item spareItem = Inventory.getFirst(SPARE_ITEM_ID);
				if (spareItem == null)
				{
					spareItem = Inventory.getFirst(item -> item.hasAction(action -> STRINGS[3].equals(action)));
				}
				if (spareItem == null)
				{
					return false;
				}
				spareItem.interact(STRINGS[0]);
			}

			TileObjects.getNearest(CANNON_OBJECT_ID).interact(STRINGS[1]);

			return true;
		} else if (currentTick + cannonWaitTicks - 3 < lastActionTick) {
			Movement.walkTo(cannonSpot.getHomeWorldPoint());
		}

		if (state.hasNearbyCannon())
			return false;

		if (!Inventory.contains(CANNON_BASE_ITEM_ID))
		{
			return isFinished();
		}

		Player player = Players.getLocal();
		WorldPoint worldPoint = cannonSpot.getCannonWorldPoint();
		if (player.getWorldLocation().equals(worldPoint))
		{
			Inventory.getFirst(CANNON_BASE_ITEM_ID).interact(STRINGS[2]);
			lastActionTick = currentTick + cannonWaitTicks;
			return true;
		}

		if (!player.isMoving())
		{
			Movement.walkTo(worldPoint);
		}

		return true;
	}

	private boolean isFinished()
	{
		return false;
	}

	// Decodes an encrypted string constant with a key derived from a digest of the given key.
	private static String decryptWithDigestKey(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	// Decodes an encrypted string constant with DES, using the first 8 digest bytes of the key.
	private static String decryptDes(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	// Decodes a Base64 string constant and XORs it with the repeated key characters.
	private static String decryptXor(String encoded, String key)
	{
		String decoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : decoded.toCharArray())
		{
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}
}
