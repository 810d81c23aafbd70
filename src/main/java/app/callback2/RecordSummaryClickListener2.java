/*
 * Handles the entries of a popup menu on the record summary screen, and every mode first dismisses
 * the popup. Mode 0 opens a text input dialog, and modes 1 to 3 reuse one confirmation dialog with
 * different messages and callbacks. Mode 4 shares the record's file, and any other mode posts a
 * DispatchTask once the view model reports loaded.
 */
package app.callback2;

import android.view.View;
import android.widget.PopupWindow;

import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;

import app.dispatch.DispatchTask;
import app.audio.ShareUtil;
import app.databinding.RecordSummaryBinding;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.share.ActionCallback;

public final class RecordSummaryClickListener2 implements View.OnClickListener {

    public final int mode;
    public final RecordSummaryActivity activity;
    public final PopupWindow popup;

    public RecordSummaryClickListener2(RecordSummaryActivity activity, PopupWindow popup, int clickType) {
        this.mode = clickType;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int identifier = RecordSummaryActivity.MODE_NONE;
        int mode = this.mode;
        PopupWindow popup = this.popup;
        RecordSummaryActivity activity = this.activity;

        switch (mode) {
            case 0 -> {
                popup.dismiss();
                // The isAdded guard stops a second tap from showing a dialog fragment that is
                // already attached, which FragmentManager rejects with an exception.
                InputDialog dialog = activity.progressDialog;
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(2131821705);
                    dialog.hint = activity.getString(2131821685);
                    dialog.listener = new RecordSummaryListener(activity);
                    dialog.show(activity.getSupportFragmentManager(), "RecordSummaryActivity");
                }
            }
            case 1 -> {
                popup.dismiss();
                // summaryDialog is one instance shared by modes 1 to 3, so the callback assigned
                // here decides what confirming does; if the dialog is already showing, nothing is
                // reassigned and it keeps its earlier callback.
                ConfirmDialogFragment dialog = activity.summaryDialog;
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(2131821777);
                    dialog.message = activity.getString(2131821288);
                    dialog.callback = new RecordSummaryCallback(activity, 0);
                    dialog.show(activity.getSupportFragmentManager(), "RecordSummaryActivity");
                }
            }
            case 2 -> {
                popup.dismiss();
                ConfirmDialogFragment dialog = activity.summaryDialog;
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(2131821777);
                    dialog.message = activity.getString(2131821703);
                    dialog.callback = new RecordSummaryDialogCallback(activity);
                    dialog.show(activity.getSupportFragmentManager(), "RecordSummaryActivity");
                }
            }
            case 3 -> {
                popup.dismiss();
                ConfirmDialogFragment dialog = activity.summaryDialog;
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(2131821777);
                    dialog.message = activity.getString(2131821702);
                    dialog.callback = new RecordSummaryDialogListener(activity);
                    dialog.show(activity.getSupportFragmentManager(), "RecordSummaryActivity");
                }
            }
            case 4 -> {
                activity.getClass();
                popup.dismiss();
                String filePath = (String)activity.viewModel.getFilePath().d();
                if (StringUtils2.isEmpty(filePath)) {
                    ToastUtils2.show(activity, activity.getString(2131821345));
                    break;
                } else {
                    String title = activity.getString(2131821311);
                    ShareUtil.shareFileAsync(activity, new ActionCallback(), filePath, "*/*", title);
                }
            }
            default -> {
                popup.dismiss();
                // Until the view model's loaded flag is set, only a toast is shown; once loaded,
                // DispatchTask 19 is posted to contentView and runs later on the main thread
                // through the view's message queue.
                if (!activity.viewModel.loaded) {
                    ToastUtils2.show(activity, activity.getString(2131821690));
                } else {
                    ((RecordSummaryBinding)activity.viewBinding).contentView.post(new DispatchTask(19, activity));
                }
            }
        }

    }
}
