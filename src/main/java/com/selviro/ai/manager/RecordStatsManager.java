package com.selviro.ai.manager;

/** The name app.callback.CallbackDispatcher uses for the recording-time total (kept by UsageManager). */
public final class RecordStatsManager {
    public static final RecordStatsManager instance = new RecordStatsManager();

    public void addRecordDuration(long seconds) {
        UsageManager.instance.addRecordDuration(seconds);
    }

    public long getRecordSeconds() {
        return UsageManager.instance.getRecordSeconds();
    }
}
