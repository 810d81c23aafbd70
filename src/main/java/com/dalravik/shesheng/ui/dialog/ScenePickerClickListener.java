/*
 * Routes the scene picker dialog's button clicks to its fragment, using an action code fixed at
 * construction to choose between confirming the selection and dismissing.
 */
package com.dalravik.shesheng.ui.dialog;

import android.view.View;

public final class ScenePickerClickListener implements View.OnClickListener {
    public final int action;
    public final ScenePickerDialogFragment fragment;

    public ScenePickerClickListener(ScenePickerDialogFragment scenePickerDialogFragment, int action) {
        this.action = action;
        this.fragment = scenePickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 confirms; any other value dismisses.
        switch (this.action) {
            case 0:
                this.fragment.confirmSelection(view);
                return;
            default:
                this.fragment.dismissOnCancel(view);
                return;
        }
    }
}
