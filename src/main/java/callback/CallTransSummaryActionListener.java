package callback;

import android.view.View;

import app.callback2.CallTransSummaryTask;

import com.selviro.ai.ui.CallTransSummaryActivity;

/**
 * The call summary screen's tabs, "more" and edit buttons: the work is CallTransSummaryTask's
 * (same kinds; no kind = the edit button), throttled as it is.
 */
public final class CallTransSummaryActionListener implements View.OnClickListener {
    public final CallTransSummaryTask task;

    public CallTransSummaryActionListener(CallTransSummaryActivity activity, int kind) {
        this.task = new CallTransSummaryTask(activity, kind);
    }

    public CallTransSummaryActionListener(CallTransSummaryActivity activity) {
        this.task = new CallTransSummaryTask(activity);
    }

    @Override
    public void onClick(View view) {
        task.onClick(view);
    }
}
