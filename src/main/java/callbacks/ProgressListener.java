package callbacks;

/** The record summary screen's playback bar (app.callbacks.ProgressChangeListener kind 3). */
public class ProgressListener extends app.callbacks.ProgressChangeListener {
    public ProgressListener(int kind, Object activity) {
        super(kind, activity);
    }
}
