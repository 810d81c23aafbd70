/*
 * Handles the items of a popup menu on CallTransSummaryActivity, with action choosing the item;
 * every branch first dismisses the popup and then acts on state owned by the activity. Three
 * branches reuse the activity's single summaryDialog, filling its title, message and callback
 * before showing it. One fills the shared inputDialog, one shares the view model's text as a file,
 * and the last posts a task onto the summary view.
 */
package app.callback2;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;

import app.audio.ShareUtil;
import databinding.CallSummaryBinding;
import app.dispatch.DispatchTask;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.audio.ShareCallback;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.viewmodel.RecordDetailViewModel;

/**
 * 通话总结页面点击事件监听器(2号).
 * <p>处理弹出菜单中各项的点击.
 *
 * @see CallTransSummaryActivity
 */
public final class CallTransSummaryClickListener2 implements android.view.View.OnClickListener {
    /** 点击事件类型编码 */
    public final int action;

    /** 当前页面 Activity */
    public final CallTransSummaryActivity activity;

    /** 弹出窗口 */
    public final android.widget.PopupWindow popup;

    /**
     * action values 0 to 4 select the handlers below; any other value falls to the default branch.
     */
    public CallTransSummaryClickListener2(CallTransSummaryActivity activity, android.widget.PopupWindow popup, int action) {
        this.action = action;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                CallTransSummaryActivity activity = this.activity;
                final int dungeonId = CallTransSummaryActivity.defaultMode;
                // Because the popup is dismissed first, it closes even when the dialog is already
                // showing and nothing else happens.
                popup.dismiss();
                InputDialog inputDialog = activity.inputDialog;
                // isAdded keeps the same fragment instance from being shown twice; when it is
                // already added, its title, hint and listener are left unchanged.
                if (!inputDialog.isAdded()) {
                    inputDialog.title = activity.getString(2131821705);
                    inputDialog.hint = activity.getString(2131821685);
                    inputDialog.listener = new CallTransSummaryCallbacks(activity, 0);
                    inputDialog.show(activity.getSupportFragmentManager(), "CallTransSummaryActivity");
                }
                break;
            case 1:
                activity = this.activity;
                final int dungeonId2 = CallTransSummaryActivity.defaultMode;
                popup.dismiss();
                // Cases 1, 2 and 3 share this dialog and its title and differ only in message and
                // callback, so whichever branch showed it last decides which callback it holds.
                ConfirmDialogFragment summaryDialog = activity.summaryDialog;
                if (!summaryDialog.isAdded()) {
                    summaryDialog.title = activity.getString(2131821777);
                    summaryDialog.message = activity.getString(2131821288);
                    summaryDialog.callback = new CallTransSummaryConfirmListener(activity);
                    summaryDialog.show(activity.getSupportFragmentManager(), "CallTransSummaryActivity");
                }
                break;
            case 2:
                activity = this.activity;
                final int dungeonId3 = CallTransSummaryActivity.defaultMode;
                popup.dismiss();
                summaryDialog = activity.summaryDialog;
                if (!summaryDialog.isAdded()) {
                    summaryDialog.title = activity.getString(2131821777);
                    summaryDialog.message = activity.getString(2131821703);
                    summaryDialog.callback = new CallTransSummaryDialogListener(activity);
                    summaryDialog.show(activity.getSupportFragmentManager(), "CallTransSummaryActivity");
                }
                break;
            case 3:
                activity = this.activity;
                final int dungeonId4 = CallTransSummaryActivity.defaultMode;
                popup.dismiss();
                summaryDialog = activity.summaryDialog;
                if (!summaryDialog.isAdded()) {
                    summaryDialog.title = activity.getString(2131821777);
                    summaryDialog.message = activity.getString(2131821702);
                    summaryDialog.callback = new CallTransSummaryCallbacks(activity, 1);
                    summaryDialog.show(activity.getSupportFragmentManager(), "CallTransSummaryActivity");
                }
                break;
            case 4:
                activity = this.activity;
                final int dungeonId5 = CallTransSummaryActivity.defaultMode;
                popup.dismiss();
                RecordDetailViewModel viewModel = activity.viewModel;
                // progressData is created on first use so that getValue has an object to read
                // from.
                if (viewModel.progressData == null) {
                    viewModel.progressData = new c0_2<>();
                }
                String exportContent = (String) viewModel.progressData.getValue();
                // Empty text produces a toast instead of a share.
                if (StringUtils2.isEmpty(exportContent)) {
                    ToastUtils2.show(activity, activity.getString(2131821345));
                } else {
                    String chooserTitle = activity.getString(2131821311);
                    ShareCallback writer = new app.share.ActionCallback();
                    // Shares the text asynchronously with the wildcard MIME type and a chooser
                    // titled from resources.
                    ShareUtil.shareFileAsync(activity, writer, exportContent, "*/*", chooserTitle);
                }
                break;
            default:
                activity = this.activity;
                final int dungeonId6 = CallTransSummaryActivity.defaultMode;
                popup.dismiss();
                // The task is posted to the summary view, to run later on the UI thread, only when
                // summaryReady is set; otherwise a toast is shown.
                if (activity.viewModel.summaryReady) {
                    ((CallSummaryBinding) activity.viewBinding).summaryView.post(new DispatchTask(16, activity));
                } else {
                    ToastUtils2.show(activity, activity.getString(2131821690));
                }
        }
    }
}
