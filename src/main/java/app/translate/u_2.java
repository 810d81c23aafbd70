package app.translate;

import java.util.concurrent.ScheduledExecutorService;

/** Holds the scheduler (d) that DeviceManager2 kind 9 schedules its 2-second timeout on. */
public class u_2 {
    public ScheduledExecutorService d;
}
