package app.bot.utils;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zammy.SquireZammyConfig;

import java.util.Arrays;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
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
		return selectedIds(config.mageGear());
	}

	protected int[] getRangedGear()
	{
		return selectedIds(config.rangeGear());
	}

	// The item ids of the selected setup, none when nothing is selected
	private static int[] selectedIds(final ConfigStorageBox<EquipmentSetup> box)
	{
		final EquipmentSetup setup = box.selected(EquipmentSetup.class);
		return setup == null ? new int[0] : setup.getIds();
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
