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
    private final CannonSpot destination;
    private final NpcAreaTracker context;

    @Inject
    public MoveToStartTileTask(NpcAreaTracker context, CannonSpot destination)
    {
        this.context = context;
        this.destination = destination;
    }

    @Override
    public boolean run()
    {
        if (!context.isLocalPlayerInArea()) return false;
        NpcStatus status = context.getTrackedNpc();
        if (status != null && status.isAlive()) return false;
        if (context.hasNearbyLiveNpc()) return false;

        if (context.isInTrackedRegion() && context.getRemainingTicks() > 10) return false;
        Player local = Players.getLocal();
        if (local.isMoving()) return false;

        WorldPoint target = destination.getHomeWorldPoint();
        if (local.getWorldLocation().equals(target)) return false;

        Movement.walkTo(target);
        return true;
    }
}
