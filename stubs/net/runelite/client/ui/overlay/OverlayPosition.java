// Stand-in of the client's overlay positions (not the real one).
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    TOP_LEFT
}
