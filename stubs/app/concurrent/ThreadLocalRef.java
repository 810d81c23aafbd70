// Stand-in for utilcode's per-thread date format cache (pattern -> SimpleDateFormat), used by LogUploadTask.
package app.concurrent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class ThreadLocalRef extends ThreadLocal<Map<String, SimpleDateFormat>> {
    @Override
    protected Map<String, SimpleDateFormat> initialValue() {
        return new HashMap<>();
    }
}
