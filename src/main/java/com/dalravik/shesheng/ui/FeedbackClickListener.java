package com.dalravik.shesheng.ui;

import android.view.View;

// Forwards a click to the FeedbackActivity handler selected by action.
public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackActivity activity;
    public FeedbackClickListener(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The action is fixed at construction, so one listener always routes to the same handler.
        // The case values must match the handler numbering.
        switch (action) {
            case 0:
                FeedbackActivity.onClickAction0(this.activity, view);
                return;
            case 1:
                FeedbackActivity.onClickAction1(this.activity, view);
                return;
            case 2:
                FeedbackActivity.onClickAction2(this.activity, view);
                return;
            case 3:
                FeedbackActivity.onClickAction3(this.activity, view);
                return;
            case 4:
                FeedbackActivity.onClickAction4(this.activity, view);
                return;
            case 5:
                FeedbackActivity.onClickAction5(this.activity, view);
                return;
            case 6:
                FeedbackActivity.onClickAction6(this.activity, view);
                return;
            case 7:
                FeedbackActivity.onClickAction7(this.activity, view);
                return;
            case 8:
                FeedbackActivity.onClickAction8(this.activity, view);
                return;
            // Any value other than 0 to 8, including negatives or values above 9, falls through to
            // the action 9 handler instead of being ignored.
            default:
                FeedbackActivity.onClickAction9(this.activity, view);
                return;
        }
    }
}
