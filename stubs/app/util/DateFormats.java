// Stand-in for utilcode's TimeUtils per-thread SimpleDateFormat cache, used by LogUploadTask.
package app.util;

import app.concurrent.ThreadLocalRef;

public final class DateFormats {
    public static final ThreadLocalRef formatCache = new ThreadLocalRef();

    private DateFormats() {
    }
}
