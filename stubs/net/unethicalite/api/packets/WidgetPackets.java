// Stand-in of the bot client's widget clicks (not the real one): a prayer button's first option flips the prayer.
package net.unethicalite.api.packets;

import java.util.Set;

import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets {
    public static void widgetFirstOption(Widget widget) {
        Set<Prayer> prayers = Static.getClient().prayers;
        if (!prayers.remove(widget.info.prayer)) prayers.add(widget.info.prayer);
        Static.getClient().log(widget, "first option");
    }
}
