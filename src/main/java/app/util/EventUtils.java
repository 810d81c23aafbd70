package app.util;

import java.util.concurrent.CopyOnWriteArrayList;

/** A small in-process event bus: post hands the event to every registered observer, in order. */
public final class EventUtils {
    public interface Observer {
        void onEvent(Object event);
    }

    private static final CopyOnWriteArrayList<Observer> OBSERVERS = new CopyOnWriteArrayList<>();

    private EventUtils() {
    }

    public static void register(Observer observer) {
        OBSERVERS.addIfAbsent(observer);
    }

    public static void unregister(Observer observer) {
        OBSERVERS.remove(observer);
    }

    public static void post(Object event) {
        for (Observer observer : OBSERVERS) {
            observer.onEvent(event);
        }
    }
}
