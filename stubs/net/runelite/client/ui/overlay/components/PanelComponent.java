// Stand-in of the client's panel component (not the real one).
package net.runelite.client.ui.overlay.components;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {
    private final List<Object> children = new ArrayList<>();
    private Rectangle border;

    public void setBorder(Rectangle border) {
        this.border = border;
    }

    public List<Object> getChildren() {
        return children;
    }
}
