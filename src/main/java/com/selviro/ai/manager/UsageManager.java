package com.selviro.ai.manager;

/**
 * Adds up how long the user has recorded (the record screens report each recording's length when it is
 * saved).
 */
public final class UsageManager {
    public static final UsageManager instance = new UsageManager();
    public static final UsageManager INSTANCE = instance;

    private long recordSeconds;

    public synchronized void addRecordDuration(long seconds) {
        if (seconds > 0) {
            recordSeconds += seconds;
        }
    }

    public synchronized long getRecordSeconds() {
        return recordSeconds;
    }
}
