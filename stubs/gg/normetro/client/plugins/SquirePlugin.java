// Stand-in of the bot client's task-driven plug-in base (not the real one).
package gg.normetro.client.plugins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    // Injected before the subclass's fields, so that they may read it
    @Inject
    private TaskManager manager;

    public TaskManager getManager() {
        return manager;
    }

    /** The host's setting that hides the plug-in's overlays; the stand-in always paints. */
    public boolean isPaintDisabled() {
        return false;
    }

    @Override
    protected void startUp() throws Exception {
        manager.start(tasks());
        onStart();
    }

    @Override
    protected void shutDown() throws Exception {
        onStop();
        manager.stop();
    }

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();
}
