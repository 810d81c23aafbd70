// Stand-in for a Markwon plugin made for a context (a text-view span plugin, qg.b_2 kind 0), used by RecordSummaryActivity.
package listener;

import android.content.Context;

public class RecordListener extends qg.b_2 {
    public RecordListener() {
        super(0, null);
    }

    public static RecordListener create(Context context) {
        return new RecordListener();
    }
}
