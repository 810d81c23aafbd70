/*
 * Routes a MusicPlayActivity click by the action code fixed at construction and hands the clicked
 * view to the chosen handler: 0 is the play/pause handler, 1 previous, 2 next, and any other value
 * the timing handler.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

// Forwards a click to the MusicPlayActivity handler selected by action.
public final class MusicPlayClickListener implements View.OnClickListener {
    public final int action;
    public final MusicPlayActivity activity;
    public MusicPlayClickListener(MusicPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.activity.onPlayPauseClick(view);
                return;
            case 1:
                this.activity.onPreviousClick(view);
                return;
            case 2:
                this.activity.onNextClick(view);
                return;
            default:
                this.activity.onTimingClick(view);
                return;
        }
    }
}
