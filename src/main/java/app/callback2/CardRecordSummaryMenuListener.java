/*
 * Handles clicks on the entries of the summary screen's popup menu; one instance is built per
 * entry, and its action number picks what the click does. Every branch dismisses the popup first.
 * It then either fills a dialog owned by the activity with a title, text and callback for the
 * chosen follow-up, shares the file path held by the view model, or posts a task to the
 * full-screen mind map view. Dialogs are shown only when not already added, so a second tap cannot
 * stack another copy.
 */
package app.callback2;

import android.view.View;
import android.widget.PopupWindow;

import com.selviro.ai.R;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;

import app.audio.ShareUtil;
import binding.CardRecordSummaryBinding;
import app.dispatch.DispatchTask;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.share.FileContract;

public final class CardRecordSummaryMenuListener implements View.OnClickListener {
    public final int action;
    public final CardRecordSummaryActivity activity;
    public final PopupWindow popup;

    public CardRecordSummaryMenuListener(CardRecordSummaryActivity activity, PopupWindow popup, int action){
        this.action = action;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action){
            case 0:

        popup.dismiss();
        // Action 0 asks for a file name; the entered name goes to an ExportMindMapCallback2 bound
        // to the activity.
        InputDialog inputDialog = activity.inputDialog;
        if (!inputDialog.isAdded()) {
            inputDialog.title = activity.getString(R.string.toast_input_name);
            inputDialog.hint = activity.getString(R.string.label_filename);
            inputDialog.listener = new ExportMindMapCallback2(activity);
            inputDialog.show(activity.getSupportFragmentManager(), "CardRecordSummaryActivity");
        }
                break;
            case 1:

        popup.dismiss();
        // Actions 1 to 3 reuse the activity's single confirm dialog and differ only in the message
        // and the callback run on confirm; action 1 uses CardRecordSummaryDialogListener, which
        // queries the record and finishes the activity.
        ConfirmDialogFragment messageDialog = activity.messageDialog;
        if (!messageDialog.isAdded()) {
            messageDialog.title = activity.getString(R.string.title_tip);
            messageDialog.message = activity.getString(R.string.toast_delete_tip);
            messageDialog.callback = new CardRecordSummaryDialogListener(activity);
            messageDialog.show(activity.getSupportFragmentManager(), "CardRecordSummaryActivity");
        }
                break;
            case 2:

        popup.dismiss();
        ConfirmDialogFragment messageDialog2 = activity.messageDialog;
        if (!messageDialog2.isAdded()) {
            messageDialog2.title = activity.getString(R.string.title_tip);
            messageDialog2.message = activity.getString(R.string.toast_delete_tip_save);
            messageDialog2.callback = new MediaPlayerListener(activity);
            messageDialog2.show(activity.getSupportFragmentManager(), "CardRecordSummaryActivity");
        }
                break;
            case 3:

        popup.dismiss();
        ConfirmDialogFragment messageDialog3 = activity.messageDialog;
        if (!messageDialog3.isAdded()) {
            messageDialog3.title = activity.getString(R.string.title_tip);
            messageDialog3.message = activity.getString(R.string.toast_delete_tip_not_save);
            messageDialog3.callback = new SummaryTemplateListener(activity, 1);
            messageDialog3.show(activity.getSupportFragmentManager(), "CardRecordSummaryActivity");
        }
                break;
            case 4:

        popup.dismiss();
        // Action 4 shares the file path from the view model's shared live data with any MIME type;
        // an empty path shows a toast instead.
        String filePath = (String) activity.viewModel.getSharedLiveData().d();
        if (StringUtils2.isEmpty(filePath)) {
            ToastUtils2.show(activity, activity.getString(R.string.toast_no_file_share));
        } else {
            String string = activity.getString(R.string.toast_share_pdf);
            ShareUtil.shareFileAsync(activity, new FileContract(), filePath, "*/*", string);
        }
                break;
            default:

        popup.dismiss();
        // Any other action opens the full map only after the view model reports ready; posting to
        // the web view runs the task on the UI thread through that view's queue.
        if (activity.viewModel.ready) {
            ((CardRecordSummaryBinding) activity.viewBinding).markmapFullWebView.post(new DispatchTask(17, activity));
        } else {
            ToastUtils2.show(activity, activity.getString(R.string.toast_wait_summary));
        }
        }
    }
}
