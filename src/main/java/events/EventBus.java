/*
 * Delivers each posted object synchronously, in registration order, to every subscriber's public
 * onEvent methods whose single parameter accepts it, found by reflection on each post.
 */
package events;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The game's one event bus: post hands the event to every registered object's public
 * onEvent method whose parameter accepts it.
 */
public class EventBus {
    private static final EventBus instance = new EventBus();
    private final ArrayList<Object> subscribers = new ArrayList<>();

    public static EventBus getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        // Iterates a copy so handlers may register or unregister during delivery; registering an
        // object twice delivers to it twice.
        for (Object subscriber : new ArrayList<>(subscribers)) {
            for (Method m : subscriber.getClass().getMethods()) {
                if (m.getName().equals("onEvent") && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's own exception arrives wrapped here and stops delivery to the
                        // remaining subscribers.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
