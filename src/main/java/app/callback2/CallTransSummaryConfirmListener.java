package app.callback2;

import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.viewmodel.RecordDetailViewModel;


/**
 * Confirm of the call summary's "delete" menu entry (as RecordSummaryCallback kind 0 does for an
 * audio record): the call transcript is deleted and the screen closes without waiting for it.
 */
public final class CallTransSummaryConfirmListener implements DialogCallback {
    public final CallTransSummaryActivity activity;

    public CallTransSummaryConfirmListener(CallTransSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        RecordDetailViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            // The call transcript is looked up by id; kind 5 then deletes it, its audio file and
            // the stored task ids (as ExportMindMapCallback does).
            RecordManagerHolder.recordManager.updateRecord(viewModel.recordId,
                    new com.selviro.ai.viewmodel.CallTransSummaryCallback(viewModel, 5));
        }
        activity.finish();
    }
}
