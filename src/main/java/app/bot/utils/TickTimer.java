/*
 * Keeps a start tick and a last-action tick from the client's tick counter and gates actions on a
 * four-tick gap, with both marks at 0 until set.
 */
package app.bot.utils;

import com.google.inject.Singleton;

import net.unethicalite.client.Static;

@Singleton
public class TickTimer {
    private int startTick;
    private int lastTick;

    private int currentTick() {
        return Static.getClient().getTickCount();
    }

    public void markStart() {
        startTick = currentTick();
    }

    public void markTick() {
        lastTick = currentTick();
    }

    public boolean hasStartElapsed() {
        final int delta = currentTick() - lastTick;
        // With start at 10 and last at 12, this fails at tick 14 and passes at 16.
        return (currentTick() - startTick) >= 4
                && (delta == 0 || delta >= 4);
    }

    public boolean isReady() {
        return (currentTick() - Math.max(lastTick, startTick)) >= 4;
    }
}
