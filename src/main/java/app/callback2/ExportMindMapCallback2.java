/*
 * Receives the result of a title-input dialog and of a mind-map export for
 * CardRecordSummaryActivity. A confirmed non-empty title is saved to the record found through the
 * view model's startTime and is shown in tvTitle; export errors become toasts, and success is only
 * logged.
 */
package app.callback2;

import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.InputCallback;
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.viewmodel.ResultViewModel;

import java.util.concurrent.ExecutorService;

import app.audio.LogUtil;
import app.audio.ShareCallback;
import binding.CardRecordSummaryBinding;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

public final class ExportMindMapCallback2 implements InputCallback, ShareCallback {
    public final CardRecordSummaryActivity activity;

    public ExportMindMapCallback2(CardRecordSummaryActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling leaves both the stored and the shown title as they were.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(String newTitle) {
        // An empty title is dropped: nothing is saved and the shown title stays unchanged.
        if (StringUtils2.isEmpty(newTitle)) {
            return;
        }
        CardRecordSummaryActivity activity = this.activity;
        ResultViewModel resultViewModel = activity.viewModel;
        resultViewModel.getClass();
        if (!StringUtils2.isEmpty(newTitle)) {
            ExecutorService executor = RecordManager.EXECUTOR;
            RecordManager recordManager = RecordManagerHolder.INSTANCE;
            // startTime serves as the record id for the lookup.
            long startTime = resultViewModel.startTime;
            recordManager.getClass();
            // The updater receives the new title; the on-screen title is set right after this
            // call, without waiting for the lookup to finish.
            recordManager.queryRecordById(startTime, new EntityFieldUpdater(recordManager, newTitle, 1));
        }
        ((CardRecordSummaryBinding) activity.viewBinding).tvTitle.setText(newTitle);
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.show(this.activity, msg);
    }

    @Override
    public void onSuccess() {
        LogUtil.logInfo("CardRecordSummaryActivity", "exportMindMap success");
    }
}
