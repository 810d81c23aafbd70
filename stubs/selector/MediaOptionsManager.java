// Stand-in for PictureSelector's SelectorProviders (the queue of open selections; the last one is current), used by
// FeedbackActivity and picker.MediaPickerFragment.
package selector;

import java.util.LinkedList;

public final class MediaOptionsManager {
    private static final MediaOptionsManager INSTANCE = new MediaOptionsManager();

    public final Object queue = new LinkedList<MediaOptions>();

    private MediaOptionsManager() {
    }

    public static MediaOptionsManager getInstance() {
        return INSTANCE;
    }

    /** The selection opened last, or null. */
    public MediaOptions current() {
        LinkedList<MediaOptions> list = (LinkedList<MediaOptions>) queue;
        return list.isEmpty() ? null : list.getLast();
    }
}
