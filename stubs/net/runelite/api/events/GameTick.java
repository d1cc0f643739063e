// Stand-in of the game's event of the same name (not the real client's).
package net.runelite.api.events;

public class GameTick {
}
