package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zammy.SquireZammyConfig;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Flicking prayers", priority = 25)
public class PrayerFlickTask extends Task {
	private final NpcAreaTracker context;
	private int lastSwitchTick;
	private static int[] constants;
	private final SquireZammyConfig zammyConfig;
	private final PrayerTracker prayerResolver;

	static {
		initConstants();
	}

	@Inject
	public PrayerFlickTask(final NpcAreaTracker context, final PrayerTracker prayerResolver,
			final SquireZammyConfig zammyConfig) {
		lastSwitchTick = constants[0];
		this.context = context;
		this.prayerResolver = prayerResolver;
		this.zammyConfig = zammyConfig;
	}

	private static boolean isDifferent(final Object left, final Object right) {
		return left != right;
	}

	private static boolean isSame(final Object left, final Object right) {
		return left == right;
	}

	static int[] selectedSetupIds(final ConfigStorageBox<EquipmentSetup> configStorageBox) {
		final EquipmentSetup equipmentSetup = configStorageBox.selected(EquipmentSetup.class);
		int[] ids;
		if (isNotNull(equipmentSetup)) {
			ids = equipmentSetup.getIds();
			"".length();
			if (-" ".length() >= "   ".length()) {
				return null;
			}
		} else {
			ids = new int[constants[1]];
		}
		return ids;
	}

	private static boolean isAtMost(final int left, final int right) {
		return left <= right;
	}

	public boolean run() {
		if (!this.context.isLocalPlayerInArea()) {
			return constants[1] != 0;
		}
		final int tickCount = Static.getClient().getTickCount();
		Prayer prayer = this.prayerResolver.getPrayerAt(constants[1], this.context.hasLiveTrackedNpc());
		Prayer protectionPrayer = this.prayerResolver.getPrayerAt(constants[2], this.context.hasLiveTrackedNpc());
		// Protect from melee while not kiting and for a few ticks after kiting starts
		if (this.context.hasLiveTrackedNpc()) {
			if (!this.context.hasNearbyCannon()) {
				protectionPrayer = Prayer.PROTECT_FROM_MELEE;
				this.lastSwitchTick = constants[0];
				"".length();
				if ((52 + 133 - 59 + 40 ^ 59 + 88 - 46 + 62) <= 0) {
					return ((0xEE ^ 0x80 ^ (0x74 ^ 0x4C)) & (0xD8 ^ 0x8A ^ (0x9C ^ 0x98) ^ -" ".length()) & 1) != 0x0;
				}
			} else if (this.context.hasNearbyCannon() && intEquals(this.lastSwitchTick, constants[0])) {
				this.lastSwitchTick = tickCount;
				"".length();
				if (" ".length() >= (0x1E ^ 0x70 ^ (0xEF ^ 0x85))) {
					return ((0xF5 ^ 0xBD ^ (0x78 ^ 0x70)) & (0xFD ^ 0xBD ^ (0x35 ^ 0x54) & ~(0x61 ^ 0) ^ -" ".length())
							& 1) != 0x0;
				}
			} else if (isAtMost(tickCount - this.lastSwitchTick, constants[3])) {
				protectionPrayer = Prayer.PROTECT_FROM_MELEE;
			}
		} else {
			this.lastSwitchTick = constants[0];
		}
		Prayer[] offensivePrayers = this.zammyConfig.rangePrayer().getPrayers();
		final Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		Prayer unusedPrayer = this.zammyConfig.magePrayer().getPrayers()[constants[1]];
		if (this.hasMageGearItem(weapon.getId())) {
			offensivePrayers = this.zammyConfig.magePrayer().getPrayers();
			unusedPrayer = this.zammyConfig.rangePrayer().getPrayers()[constants[1]];
		}
		final List<Prayer> list = new ArrayList<Prayer>(List.of(offensivePrayers));
		list.add(protectionPrayer);
		if (isNotNull(prayer) && isDifferent(prayer, protectionPrayer) && Prayers.isEnabled(prayer)) {
			WidgetPackets.widgetFirstOption(Widgets.get(prayer.getWidgetInfo()));
		}
		if (Prayers.isEnabled(unusedPrayer)) {
			WidgetPackets.widgetFirstOption(Widgets.get(unusedPrayer.getWidgetInfo()));
		}
		if (this.activatePrayers(list, constants[1] != 0)) {
			sleep(constants[2]);
		}
		this.activatePrayers(list, constants[2] != 0);
		return constants[2] != 0;
	}

	// Clicks the given prayers, skipping Protect Item. Unless toggleAll is set, prayers that are
	// off are left alone and reported through the return value.
	private boolean activatePrayers(final List<Prayer> list, final boolean toggleAll) {
		boolean anyDisabled = constants[1] != 0;
		for (final Prayer prayer : list) {
			if (isSame(prayer, Prayer.PROTECT_ITEM)) {
				"".length();
				if (-"  ".length() >= 0) {
					return ((210 + 41 - 132 + 102 ^ 56 + 6 - -6 + 71) & (0x48 ^ 0x21 ^ (0xA8 ^ 0x97) ^ -" ".length())
							& 1) != 0x0;
				}
				continue;
			} else {
				if (!Prayers.isEnabled(prayer) && !toggleAll) {
					if (!Prayers.isEnabled(prayer)) {
						anyDisabled = (constants[2] != 0);
					}
				} else {
					final Widget widget = Widgets.get(prayer.getWidgetInfo());
					if (isNull(widget)) {
						"".length();
						if ((57 + 169 - 173 + 131 ^ 109 + 45 - 106 + 140) <= -" ".length()) {
							return ((62 + 150 - 82 + 24 ^ 167 + 16 - 66 + 77) & (0xCD ^ 0xB5 ^ (0xBE ^ 0x9E) ^ -" ".length())
									& 1) != 0x0;
						}
						continue;
					} else {
						WidgetPackets.widgetFirstOption(widget);
					}
				}
			}
			"".length();
			if (((0xEF ^ 0xB3) & ~(0x79 ^ 0x25)) <= -" ".length()) {
				return ((0x85 ^ 0xC6) & ~(0xD8 ^ 0x9B) & 1) != 0x0;
			}
		}
		return anyDisabled;
	}

	private static boolean isNull(final Object object) {
		return object == null;
	}

	private static boolean isNotNull(final Object object) {
		return object != null;
	}

	private boolean hasMageGearItem(final int itemId) {
		final int[] selectedSetupIds = this.selectedSetupIds(this.zammyConfig.mageGear());
		for (int length = selectedSetupIds.length, i = constants[1]; isLessThan(i, length); ++i) {
			if (intEquals(selectedSetupIds[i], itemId)) {
				return constants[2] != 0;
			}
		}
		return constants[1] != 0;
	}

	private static boolean isLessThan(final int left, final int right) {
		return left < right;
	}

	private static boolean intEquals(final int left, final int right) {
		return left == right;
	}

	private static void initConstants() {
		(constants = new int[4])[0] = -" ".length();
		PrayerFlickTask.constants[1] = ((0x1D ^ 0x16) & ~(0x82 ^ 0x89));
		PrayerFlickTask.constants[2] = " ".length();
		PrayerFlickTask.constants[3] = (123 + 158 - 216 + 106 ^ 79 + 21 - 16 + 107);
	}
}
