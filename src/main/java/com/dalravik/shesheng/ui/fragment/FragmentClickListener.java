/*
 * Shares one click listener between ContentFragment and FirstPairFragment. The field is typed
 * BaseFragment and each branch casts it to the class that owns the handler.
 */
package com.dalravik.shesheng.ui.fragment;

import android.view.View;

import com.dalravik.shesheng.ui.base.BaseFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * This must be the fragment class the id belongs to, or the cast in onClick throws
     * ClassCastException.
     */
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment baseFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 3 follow the order ContentFragment.initListener registers its view handlers in.
        switch (this.actionId) {
            case 0:
                ((ContentFragment) this.fragment).onVideoImageClick(view);
                break;
            case 1:
                ((ContentFragment) this.fragment).onVideoGuideClick(view);
                break;
            case 2:
                ((ContentFragment) this.fragment).onProductMoreClick(view);
                break;
            case 3:
                ((ContentFragment) this.fragment).onFaqMoreClick(view);
                break;
            // Every id outside 0 to 3 casts to FirstPairFragment, so an unknown id passed with a
            // ContentFragment throws.
            default:
                ((FirstPairFragment) this.fragment).onStartPairClick(view);
                break;
        }
    }
}
