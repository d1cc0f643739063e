package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name =  "Moving to starting tile")
public class MoveToStartTileTask extends Task
{
    private final PatrolRoute destination;
    private final CombatState context;

    @Inject
    public MoveToStartTileTask(CombatState context, PatrolRoute destination)
    {
        this.context = context;
        this.destination = destination;
    }

    @Override
    public boolean run()
    {
        if (!context.isStarted()) return false;
        NpcStatus status = context.getNpcStatus();
        if (status != null && status.isActive()) return false;
        if (context.isBusy()) return false;

        if (context.isWaiting() && context.getTicks() > 10) return false;
        Player local = Players.getLocal();
        if (local.isMoving()) return false;

        WorldPoint target = destination.getStartTile();
        if (local.getWorldLocation().equals(target)) return false;

        Movement.walkTo(target);
        return true;
    }
}
