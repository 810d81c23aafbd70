package app.callback2;

import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.RecordSummaryActivity;

/**
 * Told by the summary view models when an LLM summary or mind map has arrived and is stored: the
 * screen switches to the tab that shows it (2 the summary, 3 the mind map, on both screens). The
 * call summary's view model calls it under the names h() (mind map) and i()
 * (summary).
 */
public final class SummaryReadyHandler {
    public final Object activity;

    public SummaryReadyHandler(Object activity) {
        this.activity = activity;
    }

    public void onSummaryDone() {
        show(2);
    }

    public void onMindMapDone() {
        show(3);
    }

    public void h() {
        onMindMapDone();
    }

    public void i() {
        onSummaryDone();
    }

    private void show(int tab) {
        if (activity instanceof RecordSummaryActivity) {
            RecordSummaryActivity screen = (RecordSummaryActivity) activity;
            screen.runOnUiThread(() -> screen.selectTab(tab));
        } else {
            CallTransSummaryActivity screen = (CallTransSummaryActivity) activity;
            screen.runOnUiThread(() -> screen.selectTab(tab));
        }
    }
}
