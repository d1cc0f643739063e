package app.bot.utils;

import net.runelite.api.NPC;

public class NpcStatus {

    private final NPC npc;

    public static final int IDLE_ANIMATION = 6949;

    public NpcStatus(NPC _npc)
    {
        npc = _npc;
    }

    public NPC getNpc() { return npc; }

    public boolean isIdle() {
        return npc != null && !npc.isDead() && npc.getAnimation() != IDLE_ANIMATION;
    }

    public boolean isBusy() {
        return npc != null && (npc.isDead() || npc.getAnimation() == IDLE_ANIMATION);
    }
}
