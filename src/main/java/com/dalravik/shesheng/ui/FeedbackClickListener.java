/*
 * Routes a FeedbackActivity click to one handler picked by the action code fixed at construction,
 * so one listener class serves every control on the feedback screen. Codes 1 to 3 all open the
 * picture selector, codes 4 to 6 delete the image at index 0, 1 or 2, and any code above 8 opens
 * the feedback list screen.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

import app.picture.ActivityNavigator;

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
        // Codes 0, 7 and 8 submit the form and show the feedback-type and device-type dialogs;
        // only action decides the handler, the clicked view plays no part.
        switch (action) {
            case 0:
                this.activity.submitFeedback();
                return;
            case 1:
                this.activity.showPictureSelector();
                return;
            case 2:
                this.activity.showPictureSelector();
                return;
            case 3:
                this.activity.showPictureSelector();
                return;
            case 4:
                this.activity.deleteImage(0);
                return;
            case 5:
                this.activity.deleteImage(1);
                return;
            case 6:
                this.activity.deleteImage(2);
                return;
            case 7:
                this.activity.showFeedbackTypeDialog();
                return;
            case 8:
                this.activity.showDeviceTypeDialog();
                return;
            default:
                ActivityNavigator.start(this.activity, FeedbackListActivity.class);
                return;
        }
    }
}
