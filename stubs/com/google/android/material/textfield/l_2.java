// Stand-in for a minified attach-state listener (kind 3: Markwon's drawable scheduler on a TextView; kind 2: appcompat StandardMenuPopup's), used by com.selviro.ai.manager.CacheIndexStore and app.dispatch3.StandardMenuPopup.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.TextView;

public class l_2 implements View.OnAttachStateChangeListener {
    public final int kind;
    public final TextView textView;

    public l_2(int kind, TextView textView) {
        this.kind = kind;
        this.textView = textView;
    }

    /** Kind 2: StandardMenuPopup's attach-state listener (owner: the popup). */
    public l_2(int kind, Object owner) {
        this.kind = kind;
        this.textView = null;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
