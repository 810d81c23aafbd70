/*
 * Confirm callback for the card record summary screen: confirming queries the record identified by
 * the view model's start time, hands the result to a summary callback, and then finishes the
 * activity; cancelling does nothing.
 */
package app.callback2;

import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.viewmodel.CardRecordSummaryCallback;
import com.selviro.ai.viewmodel.ResultViewModel;

import java.util.concurrent.ExecutorService;

public final class CardRecordSummaryDialogListener implements DialogCallback{
    public final CardRecordSummaryActivity activity;

    public CardRecordSummaryDialogListener(CardRecordSummaryActivity cardRecordSummaryActivity) {
        this.activity=cardRecordSummaryActivity;
    }

    @Override
    public void onConfirm() {
        ResultViewModel viewModel = this.activity.viewModel;
        ExecutorService executor = RecordManager.executor;
        RecordManagerHolder
                .instance
                .queryRecordById(viewModel.startTime, new CardRecordSummaryCallback(viewModel, 6));

        // The activity finishes as soon as the query call returns, without waiting for the
        // callback's result.
        this.activity.finish();

    }

    @Override
    public void onCancel() {
    }

    public void saveTitle(String fileName) {
        CardRecordSummaryActivity.showMessageDialog(this.activity, false, fileName);
    }
}
