/*
 * Stores a BaseActivity and an int action code in two final fields, nothing more.
 */
package app.callback2;

import com.selviro.ai.ui.base.BaseActivity;

public final class ActivityRef {
    public final BaseActivity activity;
    public final int action;

    public ActivityRef(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
