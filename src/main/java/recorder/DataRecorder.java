package recorder;

import com.selviro.ai.manager.RecordManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Keeps the latest results the translation screens received (the newest MAX_RECORDS), for the record
 * being saved; record returns its argument so a caller can go on with it.
 */
public final class DataRecorder {
    public static final int MAX_RECORDS = 500;
    /** The records' background executor (the one RecordManager saves on). */
    public static final ExecutorService executor = RecordManager.executor;
    private static final ArrayDeque<Object> records = new ArrayDeque<>();

    private DataRecorder() {
    }

    public static <T> T record(T data) {
        synchronized (records) {
            if (records.size() == MAX_RECORDS) {
                records.removeFirst();
            }
            records.addLast(data);
        }
        return data;
    }

    public static List<Object> snapshot() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
