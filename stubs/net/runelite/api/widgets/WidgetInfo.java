// Stand-in of a widget's address (not the real client's): the stand-in knows only the prayer buttons.
package net.runelite.api.widgets;

import net.runelite.api.Prayer;

public class WidgetInfo {
    public final Prayer prayer;

    public WidgetInfo(Prayer prayer) {
        this.prayer = prayer;
    }
}
