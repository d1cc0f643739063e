package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zammy.SquireZammyConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Looting Items", priority = 5, blocking = true)
public class LootItemsTask extends Task
{
	// Interaction strings, decoded once when the class is loaded
	private static final String[] DECODED_STRINGS = {
		decodeDes("", ""),
		decodeWithDigestKey("", ""),
		decodeXor("", "")
	};

	private final NpcAreaTracker playerState;
	private final LootValuer lootSource;
	private final HealingItemPicker itemFinder;
	private final SquireZammyConfig config;

	private static String decodeDes(String encoded, String key)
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
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeWithDigestKey(String encoded, String key)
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
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeXor(String encoded, String key)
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

	private TileItem findTileItem()
	{
		return lootSource.findBestGroundItem().orElse(null);
	}

	@Inject
	public LootItemsTask(final NpcAreaTracker playerState, final LootValuer lootSource, final HealingItemPicker itemFinder, final SquireZammyConfig config)
	{
		this.playerState = playerState;
		this.lootSource = lootSource;
		this.itemFinder = itemFinder;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (!playerState.isLocalPlayerInArea() || playerState.hasLiveTrackedNpc())
		{
			return false;
		}

		TileItem bestLoot = findTileItem();
		boolean bestLootIsDeadly = bestLoot != null && lootSource.getPrice(bestLoot) == Integer.MAX_VALUE;

		if (playerState.hasNearbyLiveNpc() && !bestLootIsDeadly)
		{
			return false;
		}
		if (Combat.getHealthPercent() <= 10 && !bestLootIsDeadly)
		{
			return false;
		}

		if (Movement.isRunEnabled() && config.turnOffRun())
		{
			Movement.toggleRun();
		}

		if (bestLoot == null)
		{
			return false;
		}

		if (Inventory.isFull())
		{
			if (!Inventory.contains(bestLoot.getId()) || !bestLoot.isStackable())
			{
				Item bestHealingItem =  itemFinder.getBestHealingItem();
				if (bestHealingItem != null)
				{
					bestHealingItem.interact(DECODED_STRINGS[0]);
					return true;
				}

				Item cheapestItem = lootSource.findCheapestInventoryItem().orElse(null);
				if (cheapestItem == null)
				{
					return false;
				}
				if (!lootSource.isLessValuable(cheapestItem, bestLoot))
				{
					return false;
				}
				cheapestItem.interact(DECODED_STRINGS[1]);
			}
		}

		if (Movement.shouldWalk())
		{
			bestLoot.interact(DECODED_STRINGS[2]);
			sleep(1);
		}

		return true;
	}
}
