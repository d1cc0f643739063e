package gg.normetro.zammy;

import net.runelite.client.config.Button;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@ConfigGroup("squirezammy")
public interface SquireZammyConfig {
    @ConfigItem(keyName = "useBloodBarrage", name = "Use blood barrage")
    default boolean useBloodBarrage() {
        return true;
    }

    @ConfigItem(keyName = "useBlowpipe", name = "Use blowpipe special")
    default boolean useBlowpipe() {
        return false;
    }

    @ConfigItem(keyName = "turnOffRun", name = "Turn off run")
    default boolean turnOffRun() {
        return false;
    }

    @ConfigItem(keyName = "rangePrayer", name = "Ranged prayer")
    default OffensivePrayer rangePrayer() {
        return OffensivePrayer.EAGLE_EYE;
    }

    @ConfigItem(keyName = "magePrayer", name = "Magic prayer")
    default OffensivePrayer magePrayer() {
        return OffensivePrayer.MYSTIC_MIGHT;
    }

    @ConfigItem(keyName = "mageGear", name = "Mage gear")
    default ConfigStorageBox<EquipmentSetup> mageGear() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "mageGearButton", name = "Set mage gear to worn items")
    default Button mageGearButton() {
        return new Button();
    }

    @ConfigItem(keyName = "rangeGear", name = "Ranged gear")
    default ConfigStorageBox<EquipmentSetup> rangeGear() {
        return new ConfigStorageBox<>();
    }

    @ConfigItem(keyName = "rangeGearButton", name = "Set ranged gear to worn items")
    default Button rangeGearButton() {
        return new Button();
    }
}
