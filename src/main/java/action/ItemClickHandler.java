/*
 * Both actions work on the row's CardRecordListItem. A row tap opens the summary screen and passes
 * the record id. A delete tap reuses the activity's single ConfirmDialogFragment and sets its
 * message and callback. The delete runs only on confirm.
 */
package action;

import android.content.Intent;

import com.selviro.ai.R;
import com.selviro.ai.data.CardRecordListItem;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.CardRecordListActivity;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.viewmodel.CardRecordListCallback;

/**
 * Row actions of the card record list (kind 19): a row opens its summary, the delete icon asks
 * first and then deletes the record (the list reloads through CardRecordListCallback kind 1).
 */
public final class ItemClickHandler {
    public final int kind;
    public final CardRecordListActivity activity;

    public ItemClickHandler(int kind, CardRecordListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onItemClick(CardRecordListItem item) {
        Intent intent = new Intent(activity, CardRecordSummaryActivity.class);
        // The summary screen gets the record by this id under the extra key "id".
        intent.putExtra("id", item.getId());
        activity.startActivity(intent);
    }

    public final void onDeleteClick(final CardRecordListItem item) {
        ConfirmDialogFragment dialog = activity.confirmDialog;
        // If the shared dialog is already showing, a second tap is ignored, because showing an
        // added fragment again would fail.
        if (dialog.isAdded()) {
            return;
        }
        // The message and callback are set again on each tap, so confirming deletes the item
        // tapped last.
        dialog.message = activity.getString(R.string.dialog_message_delete);
        dialog.callback = new DialogCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Without a view model the confirm does nothing and no delete request is sent.
                if (activity.viewModel != null) {
                    RecordManagerHolder.recordManager.deleteRecord(item.getId(),
                            new CardRecordListCallback(activity.viewModel, 1));
                }
            }
        };
        dialog.show(activity.getSupportFragmentManager(), activity.tag);
    }
}
