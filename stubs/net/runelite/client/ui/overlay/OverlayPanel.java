// Stand-in of the client's panel overlay (not the real one): draws its panel's title and lines as text, then clears them.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();
    /** The text drawn by the last render, a line for each child of the panel. */
    public final List<String> lines = new ArrayList<>();
    private OverlayPosition position;
    private OverlayPriority priority;

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    public void setPriority(OverlayPriority priority) {
        this.priority = priority;
    }

    public Dimension render(Graphics2D graphics) {
        lines.clear();
        for (Object child : panelComponent.getChildren()) {
            lines.add(child.toString());
            graphics.drawString(child.toString(), 0, 15 * lines.size());
        }
        panelComponent.getChildren().clear();
        return new Dimension(150, 15 * lines.size());
    }
}
