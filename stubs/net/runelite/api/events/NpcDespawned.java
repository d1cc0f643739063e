// Stand-in of the game's event of the same name (not the real client's).
package net.runelite.api.events;

import net.runelite.api.NPC;

public class NpcDespawned {
    private final NPC npc;

    public NpcDespawned(NPC npc) {
        this.npc = npc;
    }

    public NPC getNpc() {
        return npc;
    }
}
