/*
 * Handles throttled clicks on the drawing screen, and kind picks the action: 0 sends the typed
 * prompt, 1 toggles voice input, and any other value stops speech and resets the screen. Every
 * branch reads and changes the activity's binding, view model and fields directly. Because of
 * that, the task must run on the main thread while the activity is alive.
 */
package app.callback2;

import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.audio.ThrottledClickListener;
import app.callback.CallbackDispatcher;
import androidx.core.content.ContextCompat;
import app.databinding.AIDrawBinding;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.player.TaskRunnable;
import com.selviro.ai.R;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.viewmodel.SpeechViewModel;

public final class AIDrawTask extends ThrottledClickListener {

    public final AIDrawActivity activity;
    public final int kind;

    /**
     * Runs once ThrottledClickListener lets a click through. Kind is fixed at construction, so one
     * instance always performs the same action.
     */
    @Override
    public final void onThrottledClick() {
        final int kind = this.kind;
        final AIDrawActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // A result of 0 is PackageManager.PERMISSION_GRANTED. On API levels above 30 the
                // grant is not needed, and the send goes ahead without it.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || Build.VERSION.SDK_INT > 30) {
                    int defaultMode = AIDrawActivity.DEFAULT_MODE;
                    AIDrawBinding viewBinding = (AIDrawBinding) activity.viewBinding;
                    Editable text = viewBinding.inputEdit.getText();
                    // Blank input, such as spaces only, is refused with a toast before anything
                    // changes, so speech that is playing keeps going when the send is empty.
                    if (text == null || StringUtils2.isBlank(text.toString())) {
                        ToastUtils2.show(activity, activity.getString(R.string.dialog_empty_content));
                        return;
                    }
                    // Speech is stopped and the UI reset before the request goes out, so the new
                    // prompt starts on a clean screen.
                    activity.viewModel.ttsModel.stop();
                    activity.resetUi();
                    String content = text.toString();
                    SpeechViewModel viewModel = activity.viewModel;
                    ActivityTask sendTask = new ActivityTask(activity, content, 1);
                    viewModel.getClass();
                    // The text is passed on exactly as typed, and any leading or trailing spaces
                    // are kept.
                    RecyclerHolder.instance.requestFeature(7, sendTask);
                    View currentFocus = activity.getCurrentFocus();
                    // The keyboard is hidden and focus cleared only when some view holds focus.
                    // With nothing focused, the click simply ends.
                    if (currentFocus != null) {
                        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        currentFocus.clearFocus();
                        return;
                    }
                    return;
                }
                // Without the grant on API 30 or below, nothing is sent. A dialog with the storage
                // tip is shown instead, together with a CallbackDispatcher built from 13 and this
                // task.
                AIDrawActivity.showLoadingDialog(activity, activity.getString(R.string.tip_permission_storage_ai), new CallbackDispatcher(13, this));
                return;
            }
            case 1: {
                int defaultMode2 = AIDrawActivity.DEFAULT_MODE;
                AIDrawBinding viewBinding2 = (AIDrawBinding) activity.viewBinding;
                // The selected state of voiceButton serves as the on/off flag. A click while it is
                // selected resets the UI and stops speech instead of opening the voice panel
                // again.
                if (viewBinding2.voiceButton.isSelected()) {
                    activity.resetUi();
                    activity.viewModel.ttsModel.stop();
                } else {
                    AIDrawBinding viewBinding3 = (AIDrawBinding) activity.viewBinding;
                    viewBinding3.voiceButton.setSelected(true);
                    AIDrawBinding viewBinding4 = (AIDrawBinding) activity.viewBinding;
                    // 0 is View.VISIBLE.
                    viewBinding4.voiceLayout.setVisibility(0);
                    // enterTime records, in epoch milliseconds, when the voice panel was opened.
                    activity.enterTime = System.currentTimeMillis();
                    Handler handler = activity.handler;
                    TaskRunnable hideTipTask = activity.hideTipTask;
                    // Removing before posting leaves at most one queued hideTipTask on the
                    // handler, even after repeated clicks.
                    handler.removeCallbacks(hideTipTask);
                    handler.post(hideTipTask);
                }
                View currentFocus2 = activity.getCurrentFocus();
                if (currentFocus2 != null) {
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus2.getWindowToken(), 0);
                    currentFocus2.clearFocus();
                    return;
                }
                return;
            }
            default: {
                // Any kind other than 0 or 1 ends up here.
                activity.viewModel.ttsModel.stop();
                activity.resetUi();
                return;
            }
        }
    }

    public AIDrawTask(AIDrawActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

}
