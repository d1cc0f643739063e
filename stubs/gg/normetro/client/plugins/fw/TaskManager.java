// Stand-in of the bot client's task manager (not the real one): runs the tasks by priority on each game tick.
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class TaskManager {
    private final Injector injector;
    private final EventBus eventBus;
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask = "Idle";
    private int sleepTicks;

    @Inject
    public TaskManager(Injector injector, EventBus eventBus) {
        this.injector = injector;
        this.eventBus = eventBus;
    }

    public void start(Class<?>[] types) {
        for (Class<?> type : types) {
            Task task = (Task) injector.getInstance(type);
            tasks.add(task);
            if (desc(task).register()) eventBus.register(task);
        }
        // A stable sort: ties keep their order
        tasks.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
        eventBus.register(this);
    }

    public void stop() {
        eventBus.unregister(this);
        tasks.forEach(eventBus::unregister);
        tasks.clear();
    }

    void sleep(int ticks) {
        sleepTicks = ticks;
    }

    public String getCurrentTask() {
        return currentTask;
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        if (sleepTicks > 0) {
            sleepTicks--;
            return;
        }
        for (Task task : tasks) {
            if (!task.run()) continue;
            currentTask = desc(task).name();
            if (desc(task).blocking()) break;
        }
    }

    private static TaskDesc desc(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
