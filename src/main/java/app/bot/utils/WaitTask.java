package app.bot.utils;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

@TaskDesc(name = "Waiting for respawn")
public class WaitTask extends Task
{
    private final NpcAreaTracker context;

    @Inject
    public WaitTask(NpcAreaTracker context)
    {
        this.context = context;
    }

    // Nothing is left but to wait for the respawn
    @Override
    public boolean run()
    {
        return context.isLocalPlayerInArea() && !context.hasLiveTrackedNpc() && !context.hasNearbyLiveNpc();
    }
}
