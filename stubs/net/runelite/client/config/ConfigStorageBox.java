// Stand-in of the client's stored-setup setting (not the real one): the stored text is the setup's item ids, comma-separated.
package net.runelite.client.config;

import java.util.Arrays;

import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

public class ConfigStorageBox<T> {
    String value;

    public T selected(Class<T> type) {
        return value == null ? null
                : type.cast(new EquipmentSetup(Arrays.stream(value.split(",")).mapToInt(Integer::parseInt).toArray()));
    }
}
