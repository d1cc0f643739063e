package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zammy.SquireZammyConfig;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

@TaskDesc(name = "Equipping Mage Gear")
public class EquipMageGearTask extends EquipGearTask
{
	@Inject
	public EquipMageGearTask(final SquireZammyConfig config, final NpcAreaTracker playerState)
	{
		super(config, playerState);
	}

	@Override
	public boolean run()
	{
		if (!playerState.isLocalPlayerInArea() || playerState.hasLiveTrackedNpc())
		{
			return false;
		}

		if (!playerState.hasNearbyLiveNpc())
		{
			return false;
		}

		if (!playerState.isNpcCountLow())
		{
			return false;
		}

		NPC balfrug = NPCs.getNearest(BossNpc.BALFRUG_KREEYATH.getId());
		if (balfrug != null && !balfrug.isDead())
		{
			return false;
		}

		int[] gearIds = getMageGear();

		if (!hasGear(gearIds))
		{
			return false;
		}

		equipGear(gearIds);
		return true;
	}
}
