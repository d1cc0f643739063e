package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zammy.SquireZammyConfig;

import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Equipping Ranged Gear", priority = 100)
public class EquipRangedGearTask extends EquipGearTask
{
	@Inject
	public EquipRangedGearTask(final SquireZammyConfig config, final NpcAreaTracker playerState)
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

		if (playerState.isNpcCountLow())
		{
			return false;
		}

		if (config.useBlowpipe() && Combat.isSpecEnabled() && Combat.getHealthPercent() > 10)
		{
			return false;
		}

		int[] gearIds = getRangedGear();

		if (!hasGear(gearIds))
		{
			return false;
		}

		equipGear(gearIds);
		return true;
	}
}
