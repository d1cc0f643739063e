// Stand-in of the client's title component (not the real one).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

import lombok.Builder;

@Builder
public class TitleComponent {
    private final String text;
    private final Color color;

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
