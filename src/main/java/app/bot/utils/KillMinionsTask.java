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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Killing minions", priority = 2, blocking = true)
public class KillMinionsTask extends Task
{
	private static final String[] STRINGS = {
		decryptWithDigestKey("", ""),
		decryptDes("", ""),
		decryptDes("", "")
	};

	private final NpcAreaTracker state;
	private final SquireZammyConfig config;

	@Inject
	public KillMinionsTask(NpcAreaTracker state, SquireZammyConfig config)
	{
		this.state = state;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (!state.isLocalPlayerInArea() || state.hasLiveTrackedNpc())
		{
			return false;
		}

		NPC balfrug = NPCs.getNearest(BossNpc.BALFRUG_KREEYATH.getId());
		if (balfrug == null || balfrug.isDead())
		{
			return false;
		}

		if (config.useBlowpipe())
		{
			if (Combat.getSpecEnergy() >= 50 && Combat.getMissingHealth() > 10)
			{
				Item weapon = Inventory.getFirst(STRINGS[0]);
				if (weapon != null)
				{
					weapon.interact(STRINGS[1]);
				}
				if (!Combat.isSpecEnabled())
				{
					Combat.toggleSpec();
				}
			}
		}

		if (Players.getLocal().getInteracting() != null)
		{
			return false;
		}

		balfrug.interact(STRINGS[2]);

		sleep(2);

		return true;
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
}
