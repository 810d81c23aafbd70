package ui;

import java.util.ArrayList;
import java.util.List;

/** Names the camera use-case targets in a bit set: 1 PREVIEW, 2 VIDEO_CAPTURE, 4 IMAGE_CAPTURE. */
public final class TargetFormatter {

    private TargetFormatter() {
    }

    /** 5 gives "PREVIEW|IMAGE_CAPTURE". */
    public static String format(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
