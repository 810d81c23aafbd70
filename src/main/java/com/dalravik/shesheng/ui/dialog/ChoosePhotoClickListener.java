/*
 * Routes clicks on the photo-choosing dialog's buttons to its fragment; each instance pairs the
 * fragment with one action code fixed at construction.
 */
package com.dalravik.shesheng.ui.dialog;

import android.view.View;

public final class ChoosePhotoClickListener implements View.OnClickListener {
    public final int action;
    public final ChoosePhotoDialogFragment fragment;

    public ChoosePhotoClickListener(ChoosePhotoDialogFragment choosePhotoDialogFragment, int action) {
        this.action = action;
        this.fragment = choosePhotoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 cancels and 1 opens the camera; every other code, negatives included, goes to
        // choosePhotos.
        switch (this.action) {
            case 0:
                this.fragment.cancelSelection(view);
                return;
            case 1:
                this.fragment.chooseCamera(view);
                return;
            default:
                this.fragment.choosePhotos(view);
                return;
        }
    }
}
