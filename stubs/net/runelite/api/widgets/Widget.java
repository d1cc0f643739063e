// Stand-in of an interface widget (not the real client's).
package net.runelite.api.widgets;

public class Widget {
    public final WidgetInfo info;

    public Widget(WidgetInfo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "prayer " + info.prayer;
    }
}
