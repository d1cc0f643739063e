// Stand-in of the equipment slots (not the real client's): those the plug-in names.
package net.runelite.api;

public enum EquipmentInventorySlot {
    WEAPON
}
