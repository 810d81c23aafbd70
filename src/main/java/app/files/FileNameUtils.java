package app.files;

/** Names a new capture file (same rule as app.naming.FileNameUtils). */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String createFileName(String prefix) {
        return app.naming.FileNameUtils.createFileName(prefix);
    }
}
