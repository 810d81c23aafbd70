/*
 * Handles clicks on the three buttons of BottomActionDialog. The type given at construction picks
 * the branch, and each branch first dismisses the dialog. Type 0 only dismisses. Type 1 opens the
 * camera picker when the permission is already held, and otherwise shows the activity's shared
 * confirm dialog. Any other type launches the activity's result launcher with its request config.
 * The camera and album branches reach UserInfoActivity through owner.callbacks.target, so while
 * callbacks is null they only dismiss.
 */
package com.selviro.ai.ui.dialog;

import android.view.View;

import app.callback2.ActionSheetListener;
import app.callback2.CallbackDispatcher4;

import com.selviro.ai.ui.UserInfoActivity;

import androidx.core.content.ContextCompat;

import logging.LogHelper;

public final class BottomActionClickListener implements View.OnClickListener {
    // Index of the button whose click this listener handles.
    public final int type;
    // Dialog instance that owns the clicked button.
    public final BottomActionDialog owner;

    // @param owner the BottomActionDialog whose button clicks this listener handles
    // @param type  index identifying which button click this listener handles
    public BottomActionClickListener(BottomActionDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // 关闭弹框（公共逻辑）
            case 0:
                owner.dismiss();
                return;
            // 点击拍照
            case 1: {
                owner.dismiss();
                CallbackDispatcher4 callbacks = owner.callbacks;
                if (callbacks != null) {
                    // callbacks.target must be a UserInfoActivity, or this cast throws
                    // ClassCastException.
                    UserInfoActivity activity = (UserInfoActivity) callbacks.target;
                    // 0 is PackageManager.PERMISSION_GRANTED, so the picker opens directly only
                    // when the camera permission is already granted.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                        UserInfoActivity.openPicker(activity);
                    } else {
                        String message = activity.getString(2131821246);
                        ActionSheetListener listener = new ActionSheetListener(4, callbacks);
                        String tag = activity.tag;
                        // Explain the camera permission before asking for it
                        if (!activity.messageDialog.isAdded()) {
                            ConfirmDialogFragment tipDialog = activity.messageDialog;
                            tipDialog.showCancel = true;
                            tipDialog.title = activity.getString(2131821777);
                            tipDialog.message = message;
                            tipDialog.callback = listener;
                            try {
                                tipDialog.show(activity.getSupportFragmentManager(), tag);
                            } catch (Exception e) {
                                LogHelper.error(tag, "show error");
                            }
                        }
                    }
                }
                return;
            }
            // Reached by the album button (type 2) and by any value other than 0 or 1.
            default: {
                owner.dismiss();
                CallbackDispatcher4 callbacks = owner.callbacks;
                if (callbacks != null) {
                    UserInfoActivity activity = (UserInfoActivity) callbacks.target;
                    activity.activityResultLauncher.launch(activity.requestConfig);
                }
                return;
            }
        }
    }
}
