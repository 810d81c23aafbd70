/*
 * Callback pair for the call-summary screen. Confirming the dialog passes the screen's recordId to
 * updateRecord with a CallTransSummaryCallback built from its view model and selector 5, then
 * closes the activity. A share error shows its message as a toast, and a share success only writes
 * a log entry.
 */
package app.callback2;

import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.viewmodel.RecordDetailViewModel;

import java.util.concurrent.ExecutorService;

import app.audio.LogUtil;
import app.audio.ShareCallback;
import app.picture.ToastUtils2;

public final class ExportMindMapCallback implements DialogCallback, ShareCallback {

    public final CallTransSummaryActivity activity;

    public ExportMindMapCallback(CallTransSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        final CallTransSummaryActivity activity = this.activity;
        final RecordDetailViewModel viewModel = activity.viewModel;
        ExecutorService executor = RecordManager.executor;
        RecordManager recordManager = RecordManagerHolder.instance;
        com.selviro.ai.viewmodel.CallTransSummaryCallback op = new com.selviro.ai.viewmodel.CallTransSummaryCallback(viewModel, 5);
        // finish follows the updateRecord call directly; no result is checked before the page
        // closes.
        recordManager.updateRecord(viewModel.recordId, op);
        // Close page
        activity.finish();
    }

    @Override
    public void onError(String msg2) {
        ToastUtils2.show(activity, msg2);
    }

    @Override
    public void onSuccess() {
        LogUtil.logInfo("CallTransSummaryActivity", "exportMindMap success");
    }
}
