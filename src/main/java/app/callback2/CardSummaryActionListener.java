package app.callback2;

import android.view.View;

import com.selviro.ai.ui.CardRecordSummaryActivity;

/**
 * The card record summary screen's tabs, edit, share and summarize buttons: the work is
 * CardRecordSummaryTask's (same kinds; no kind = the summarize button), throttled as it is.
 */
public final class CardSummaryActionListener implements View.OnClickListener {
    public final CardRecordSummaryTask task;

    public CardSummaryActionListener(CardRecordSummaryActivity activity, int kind) {
        this.task = new CardRecordSummaryTask(activity, kind);
    }

    public CardSummaryActionListener(CardRecordSummaryActivity activity) {
        this.task = new CardRecordSummaryTask(activity);
    }

    @Override
    public void onClick(View view) {
        task.onClick(view);
    }
}
