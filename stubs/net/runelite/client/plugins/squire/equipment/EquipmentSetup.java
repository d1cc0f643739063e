// Stand-in of the client's saved equipment setup (not the real one).
package net.runelite.client.plugins.squire.equipment;

public class EquipmentSetup {
    private final int[] ids;

    public EquipmentSetup(int[] ids) {
        this.ids = ids;
    }

    public int[] getIds() {
        return ids;
    }
}
