/*
 * Handles long presses for four kinds of rows, chosen by mode. Device rows go to
 * DeviceListAdapter. AI chat, audio record and call-translation rows read a dispatcher from the
 * MultiTypeListAdapter's payload and act on the activity it targets. Chat rows save an image to
 * the gallery or open a dialog first, and the other two kinds open a confirm dialog carrying the
 * item.
 */
package com.dalravik.shesheng.ui.adapter;

import android.os.Build;
import android.support.v4.media.session.q_2;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.dispatch2.ActionDispatcher;

import app.callback.CallbackDispatcher;
import app.callback.CallbackDispatcher2;

import com.dalravik.shesheng.data.DeviceListItem;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import compat.PermissionUtils;

import java.io.File;

import app.chat.adapter.MultiTypeListAdapter;


import utils.FileUtils;
import app.picture.ToastUtils;

/** Long-click listener shared by several list adapters; mode selects the item type being handled. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final ListAdapter adapter;
    public final Object data;

    public ItemLongClickListener(ListAdapter adapter, Object data, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Stays false when the adapter has no payload dispatcher, so the long press is reported to
        // Android as not consumed.
        boolean handled = false;
        switch (this.mode) {
            case 0:
                return DeviceListAdapter.dispatchLongClick((DeviceListAdapter) this.adapter, (DeviceListItem) this.data, view);
            case 1: {
                MultiTypeListAdapter listAdapter = (MultiTypeListAdapter) this.adapter;
                AIChatListItem item = (AIChatListItem) this.data;
                // The payload must be a CallbackDispatcher2 whose target is an AIDrawActivity; any
                // other type throws ClassCastException.
                CallbackDispatcher2 listener = (CallbackDispatcher2) listAdapter.payload;
                if (listener != null) {
                    AIDrawActivity activity = (AIDrawActivity) listener.target;
                    // Storage permission is only needed up to Android 11
                    if (PermissionUtils.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || Build.VERSION.SDK_INT > 30) {
                        FileUtils.saveToGallery(activity, new File(item.getFilePath()));
                        ToastUtils.show(activity, activity.getString(2131821342));
                    } else {
                        // Without the permission nothing is saved here; a loading dialog is shown
                        // instead, with a callback built from the dispatcher and the item.
                        AIDrawActivity.showLoadingDialog(activity, activity.getString(2131821752), new q_2(listener, 16, item));
                    }
                    handled = true;
                }
                return handled;
            }
            case 2: {
                MultiTypeListAdapter listAdapter = (MultiTypeListAdapter) this.adapter;
                AudioRecordListItem item = (AudioRecordListItem) this.data;
                ActionDispatcher listener = (ActionDispatcher) listAdapter.payload;
                if (listener != null) {
                    RecordListActivity activity = (RecordListActivity) listener.target;
                    ConfirmDialogFragment dialog = activity.messageDialog;
                    // Showing a fragment that is already added throws IllegalStateException. A
                    // second long press while the dialog is open therefore leaves the dialog alone
                    // but still counts as consumed.
                    if (!dialog.isAdded()) {
                        // The activity keeps one dialog instance for all rows, so title, message
                        // and callback are reset before each show to point at the current item.
                        dialog.title = activity.getString(2131821777);
                        dialog.showCancel = true;
                        dialog.message = activity.getString(2131821288);
                        dialog.callback = new ActionDispatcher(activity, 5, item);
                        dialog.show(activity.getSupportFragmentManager(), activity.tag);
                    }
                    handled = true;
                }
                return handled;
            }
            // Every mode other than 0, 1 and 2 lands here and casts the data to
            // CallTransInfoListItem.
            default: {
                MultiTypeListAdapter listAdapter = (MultiTypeListAdapter) this.adapter;
                CallTransInfoListItem item = (CallTransInfoListItem) this.data;
                CallbackDispatcher listener = (CallbackDispatcher) listAdapter.payload;
                if (listener != null) {
                    CallTransInfoListActivity activity = (CallTransInfoListActivity) listener.target;
                    ConfirmDialogFragment dialog = activity.confirmDialog;
                    // Same flow as for record rows, but on the call-translation activity's
                    // confirmDialog and with a different dispatcher code in the callback.
                    if (!dialog.isAdded()) {
                        dialog.title = activity.getString(2131821777);
                        dialog.showCancel = true;
                        dialog.message = activity.getString(2131821288);
                        dialog.callback = new ActionDispatcher(activity, 4, item);
                        dialog.show(activity.getSupportFragmentManager(), activity.tag);
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }
}
