/*
 * Pairs a BaseActivity with an integer action code; both are fixed at construction.
 */
package app.callback2;

import com.selviro.ai.ui.base.BaseActivity;

public final class ActivityHolder {
    public final int action;
    public final BaseActivity activity;

    public ActivityHolder(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }
}
