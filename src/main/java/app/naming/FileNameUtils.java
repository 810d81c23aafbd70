package app.naming;

import com.luck.picture.lib.utils.DateUtils;

/** Names a new capture file: the prefix plus the current date and time (PictureSelector's rule). */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String createFileName(String prefix) {
        return DateUtils.getCreateFileName(prefix);
    }
}
