package async;

import java.util.ArrayList;
import java.util.List;

/**
 * A select-style waiter: things registered here (Disposable handles, segment refs) are what it
 * waits on and releases (app.task.TaskRunnable kind 27 and the default kind).
 */
public class Waiter {
    public final List<Object> registered = new ArrayList<>();

    public synchronized void register(Object handle) {
        registered.add(handle);
    }
}
