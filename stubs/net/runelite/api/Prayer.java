// Stand-in of the game's prayers (not the real client's): those the plug-in names.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
    PROTECT_ITEM, PROTECT_FROM_MAGIC, PROTECT_FROM_MISSILES, PROTECT_FROM_MELEE,
    EAGLE_EYE, MYSTIC_MIGHT, RIGOUR, AUGURY;

    public WidgetInfo getWidgetInfo() {
        return new WidgetInfo(this);
    }
}
