/*
 * Throttled click handler on the recording screen. Mode 0 wraps this task in an ActivityActionTask
 * with mode 5 and submits it through RecyclerHolder.instance.request(8, ...); that task's start
 * and pause toggle then works on this screen's activity. Any other mode ends a session: with no
 * recorded parts an info dialog appears, otherwise recording is stopped and a title input dialog
 * opens for saving.
 */
package app.callback2;

import com.selviro.ai.R;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;

import app.audio.ThrottledClickListener;
import app.callback.CallbackDispatcher2;

public final class RecordActivityTask extends ThrottledClickListener {
    public final int mode;
    public final RecordActivity activity;

    public RecordActivityTask(final RecordActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        switch (this.mode) {
            case 0 -> {
                // Passing this rather than the activity matters, because mode 5 of
                // ActivityActionTask casts its target to RecordActivityTask and reads the activity
                // from it.
                final ActivityActionTask task = new ActivityActionTask(5, this);

                RecyclerHolder.instance.request(8, task);
            }

            default -> {
                final RecordActivity activity = this.activity;
                final String tag = activity.tag;

                // An empty partsById means nothing was recorded, so there is nothing to save.
                if (activity.recordViewModel.partsById.values().isEmpty()) {
                    final String tipMessage = activity.getString(R.string.tip_no_audio);
                    final ConfirmDialogFragment dialog = activity.confirmDialog;

                    if (!dialog.isAdded()) {
                        // confirmDialog is also used for the audio-permission prompt, so its
                        // title, message and showCancel are set on each show.
                        dialog.title = activity.getString(2131821777);
                        dialog.message = tipMessage;
                        dialog.showCancel = false;
                        dialog.show(activity.getSupportFragmentManager(), tag);
                    }
                } else {
                    // The stop is requested and the controls redrawn before the title dialog
                    // opens; its listener is CallbackDispatcher2 mode 27.
                    activity.recordViewModel.repository.requestStop();

                    RecordActivity.updateRecordingViews(activity);

                    final InputDialog pickerDialog = activity.pickerDialog;

                    if (!pickerDialog.isAdded()) {
                        pickerDialog.title = activity.getString(R.string.recode_save);
                        pickerDialog.hint = activity.getString(R.string.tip_input_title);
                        pickerDialog.listener = new CallbackDispatcher2(27, activity);

                        pickerDialog.show(activity.getSupportFragmentManager(), tag);
                    }
                }
            }
        }
    }
}
