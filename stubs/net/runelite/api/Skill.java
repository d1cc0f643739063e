// Stand-in of the game's skills (not the real client's): those the plug-in names.
package net.runelite.api;

public enum Skill {
    RANGED, MAGIC
}
