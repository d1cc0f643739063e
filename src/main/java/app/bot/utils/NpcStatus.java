/*
 * Wraps one NPC and reports it alive or dead, counting the death animation as dead alongside the
 * NPC's own flag, while a null NPC is neither alive nor dead.
 */
package app.bot.utils;

import net.runelite.api.NPC;

public class NpcStatus {

    private final NPC npc;

    public static final int DEATH_ANIMATION = 6949;

    public NpcStatus(NPC _npc)
    {
        npc = _npc;
    }

    public NPC getNpc() { return npc; }

    public boolean isAlive() {
        return npc != null && !npc.isDead() && npc.getAnimation() != DEATH_ANIMATION;
    }

    public boolean isDead() {
        return npc != null && (npc.isDead() || npc.getAnimation() == DEATH_ANIMATION);
    }
}
