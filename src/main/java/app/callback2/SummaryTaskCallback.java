package app.callback2;

import com.selviro.ai.ui.CardRecordSummaryActivity;

/** The card record summary screen a summary task reports to (CallbackDispatcher4 start, status, success, error). */
public class SummaryTaskCallback {
    public final CardRecordSummaryActivity activity;

    public SummaryTaskCallback(CardRecordSummaryActivity activity) {
        this.activity = activity;
    }
}
