package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zammy.SquireZammyConfig;

@TaskDesc(name = "Equipping gear")
public class EquipTask extends EquipGearTask
{
	@Inject
	public EquipTask(final SquireZammyConfig config, final NpcAreaTracker playerState)
	{
		super(config, playerState);
	}

	@Override
	public boolean run()
	{
		if (!playerState.isLocalPlayerInArea() || !playerState.hasLiveTrackedNpc())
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
