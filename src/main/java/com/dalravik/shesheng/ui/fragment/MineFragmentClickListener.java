package com.dalravik.shesheng.ui.fragment;

import android.view.View;

/**
 * Ids 0 to 6 select user info, login info, privacy, agreement, feedback, settings and about; every
 * other id opens the language picker.
 */
public final class MineFragmentClickListener implements View.OnClickListener {
    public final int actionId;
    public final MineFragment fragment;

    public MineFragmentClickListener(MineFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MineFragment.onUserInfoClick(this.fragment, view);
                break;
            case 1:
                MineFragment.onLoginInfoClick(this.fragment, view);
                break;
            case 2:
                MineFragment.onPrivacyClick(this.fragment, view);
                break;
            case 3:
                MineFragment.onAgreementClick(this.fragment, view);
                break;
            case 4:
                MineFragment.onFeedbackClick(this.fragment, view);
                break;
            case 5:
                MineFragment.onSettingsClick(this.fragment, view);
                break;
            case 6:
                MineFragment.onAboutClick(this.fragment, view);
                break;
            default:
                MineFragment.onLanguageClick(this.fragment, view);
                break;
        }
    }
}
