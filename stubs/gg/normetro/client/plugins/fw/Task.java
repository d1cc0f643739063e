// Stand-in of the bot client's task (not the real one).
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;

public abstract class Task {
    @Inject
    private TaskManager manager;

    /** Acts on this tick; true when it did. */
    public abstract boolean run();

    /** The manager skips the next ticks. */
    protected void sleep(int ticks) {
        manager.sleep(ticks);
    }
}
