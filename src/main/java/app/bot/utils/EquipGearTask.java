package app.bot.utils;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zammy.SquireZammyConfig;

import java.util.Arrays;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

public abstract class EquipGearTask extends Task
{
	protected final SquireZammyConfig config;
	protected final NpcAreaTracker playerState;

	protected EquipGearTask(final SquireZammyConfig config, final NpcAreaTracker playerState)
	{
		this.config = config;
		this.playerState = playerState;
	}

	protected int[] getMageGear()
	{
		return PrayerFlickTask.selectedSetupIds(config.mageGear());
	}

	protected int[] getRangedGear()
	{
		return PrayerFlickTask.selectedSetupIds(config.rangeGear());
	}

	protected boolean hasGear(final int[] ids)
	{
		return Inventory.contains(ids);
	}

	protected void equipGear(final int[] ids)
	{
		for (Item item : Inventory.getAll(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId())))
		{
			item.interact(item.hasAction("Wield"::equals) ? "Wield" : "Wear");
		}
	}
}
