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
        // Actions 0 to 2 select their numbered handler. Any other value, including negatives, runs
        // the action 3 handler.
        switch (action) {
            case 0:
                MusicPlayActivity.onClickAction0(this.activity, view);
                return;
            case 1:
                MusicPlayActivity.onClickAction1(this.activity, view);
                return;
            case 2:
                MusicPlayActivity.onClickAction2(this.activity, view);
                return;
            default:
                MusicPlayActivity.onClickAction3(this.activity, view);
                return;
        }
    }
}
