// Stand-in for the id CallbackAdapter.getUuid reports (one random UUID per process).
package app.time;

import java.util.UUID;

public final class TimeUtils {
    public static final UUID uuid = UUID.randomUUID();

    private TimeUtils() {
    }
}
