// Stand-in of the client's overlay priorities (not the real one).
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
    LOW
}
