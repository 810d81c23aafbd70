package app.translate;

import java.util.concurrent.ScheduledExecutorService;

/** Holds the scheduler (d) that DeviceManager2 kind 9 schedules its 2-second timeout on. */
public class u_2 {
    public ScheduledExecutorService d;

    /** C: keep trying to open the camera while it is in use elsewhere (active resuming mode). */
    public boolean C;
    /** H: the camera's internal state; 4 = waiting to open. */
    public int H;
    public int openAttempts;

    /** I: tries to open the camera device now; no camera runs here, so only the attempt is counted. */
    public void I(boolean fromScheduledReopen) {
        openAttempts++;
    }
}
