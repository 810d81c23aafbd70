/*
 * Sends clicks from the profile screen's entries to MineFragment handlers, one instance per view,
 * with actionId selecting the handler.
 */
package com.dalravik.shesheng.ui.fragment;

import android.view.View;

public final class MineFragmentClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 6 each select one handler. Id 7 and any other value fall to handleLanguageClick.
     */
    public final int actionId;
    public final MineFragment fragment;

    public MineFragmentClickListener(MineFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // There is no out-of-range check, so a negative or too-large id opens the language handler
        // instead of failing.
        switch (this.actionId) {
            case 0:
                this.fragment.handleUserCardClick(view);
                break;
            case 1:
                this.fragment.handleLoginInfoClick(view);
                break;
            case 2:
                this.fragment.handlePrivacyClick(view);
                break;
            case 3:
                this.fragment.handleAgreementClick(view);
                break;
            case 4:
                this.fragment.handleFeedbackClick(view);
                break;
            case 5:
                this.fragment.handleSettingsClick(view);
                break;
            case 6:
                this.fragment.handleAboutClick(view);
                break;
            default:
                this.fragment.handleLanguageClick(view);
                break;
        }
    }
}
