// Stand-in of the client's event bus (not the real one): calls each registered @Subscribe method whose parameter takes the event.
package net.runelite.client.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class EventBus {
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public void register(Object subscriber) {
        subscribers.put(subscriber, Arrays.stream(subscriber.getClass().getMethods())
                .filter(method -> method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
                .collect(Collectors.toList()));
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** An exception in one subscriber is printed; the others still get the event. */
    public void post(Object event) {
        for (Map.Entry<Object, List<Method>> subscriber : new ArrayList<>(subscribers.entrySet())) {
            for (Method method : subscriber.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(subscriber.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    e.getCause().printStackTrace();
                }
            }
        }
    }
}
