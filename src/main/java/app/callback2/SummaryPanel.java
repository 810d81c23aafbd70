package app.callback2;

import android.app.Activity;

import com.selviro.ai.R;

import app.picture.ToastUtils2;

/**
 * The summary area of a record's summary screen: told when a summary or mind map task has been
 * accepted by the server (polling starts next), it tells the user the result is being generated.
 */
public final class SummaryPanel {
    public final Activity activity;

    public SummaryPanel(Activity activity) {
        this.activity = activity;
    }

    public void onSummaryTaskStarted() {
        activity.runOnUiThread(() -> ToastUtils2.show(activity, activity.getString(R.string.card_record_summary_loading)));
    }

    /** The mind map task has been accepted; the user is told it is being generated. */
    public void onMindMapTaskStarted() {
        activity.runOnUiThread(() -> ToastUtils2.show(activity, activity.getString(R.string.content_loading2)));
    }
}
