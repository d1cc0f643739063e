package app.bot.utils;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;

// The three minions of the boss, each with the prayer that protects from its attack.
public enum BossNpc {
    // The attack animation and projectile ids are placeholders, not the game's; -1 is no projectile
    TSTANON_KARLAK(3130, Prayer.PROTECT_FROM_MELEE, 6945, -1),
    ZAKLN_GRITCH(3131, Prayer.PROTECT_FROM_MISSILES, 7026, 1222),
    BALFRUG_KREEYATH(3132, Prayer.PROTECT_FROM_MAGIC, 4630, 1227);

    private final int id;
    private final Prayer prayer;
    private final int animationId;
    private final int projectileId;

    BossNpc(int id, Prayer prayer, int animationId, int projectileId) {
        this.id = id;
        this.prayer = prayer;
        this.animationId = animationId;
        this.projectileId = projectileId;
    }

    public int getId() { return id; }

    public Prayer getPrayer() { return prayer; }

    public int getAnimationId() { return animationId; }

    public static BossNpc of(NPC npc) {
        for (BossNpc minion : values())
            if (minion.id == npc.getId()) return minion;
        return null;
    }

    public static BossNpc of(Projectile projectile) {
        for (BossNpc minion : values())
            if (minion.projectileId == projectile.getId()) return minion;
        return null;
    }
}
