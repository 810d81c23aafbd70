/*
 * Handles throttled clicks on the AI chat screen, and the int given at construction picks which
 * action runs, so one class serves several buttons of the same AIChatActivity. Action 0 sends the
 * typed text, 1 toggles voice input, 2 cancels voice input and 3 flips the stored playback type.
 * Any other value queues a task on the shared RecyclerHolder. Sending and cancelling both release
 * the chat view model and close the ASR UI before they do anything else.
 */
package app.callback2;

import android.content.SharedPreferences;
import android.text.Editable;

import com.selviro.ai.R;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.viewmodel.AIChatViewModel;
import app.audio.ThrottledClickListener;
import constants.RecordModeConstants;
import databinding.AIChatActivityBinding;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import config.AnalyticsConfig;

public final class AIChatClickTask extends ThrottledClickListener {
    /**
     * Selects the branch in onThrottledClick, and any value outside 0 to 3 falls through to the
     * default case.
     */
    public final int action;
    public final AIChatActivity activity;

    public AIChatClickTask(AIChatActivity aIChatActivity, int i) {
        this.action = i;
        this.activity = aIChatActivity;
    }

    @Override // app.audio.ThrottledClickListener
    public final void onThrottledClick() {
        int i = this.action;
        AIChatActivity aIChatActivity = activity;
        switch (i) {
            case 0:
                int i2 = AIChatActivity.ACTIVITY_FLAG;
                Editable text = ((AIChatActivityBinding) aIChatActivity.viewBinding).inputEdit.getText();
                // Null text, or text that StringUtils2 judges empty, only shows a toast, so
                // nothing is released or sent.
                if (text == null || StringUtils2.isEmpty(text.toString())) {
                    ToastUtils2.show(aIChatActivity, aIChatActivity.getString(R.string.please_enter_text));
                    return;
                }
                // Any voice session is torn down before the message is queued.
                aIChatActivity.chatViewModel.release();
                aIChatActivity.stopAsrUi();
                String text2 = text.toString();
                AIChatViewModel aIChatViewModel = aIChatActivity.chatViewModel;
                aIChatViewModel.getClass();
                // The send runs as task 6 on RecyclerHolder. The text is turned into a String
                // first, because the Editable behind the field can keep changing.
                RecyclerHolder.instance.runTask(6, new ActivityTask(aIChatActivity, text2, 0));
                return;
            case 1:
                int i3 = AIChatActivity.ACTIVITY_FLAG;
                // A selected voice button means listening is on, so this tap stops it instead of
                // starting it again.
                if (((AIChatActivityBinding) aIChatActivity.viewBinding).voiceButton.isSelected()) {
                    aIChatActivity.stopAsrUi();
                    aIChatActivity.chatViewModel.release();
                    return;
                }
                ((AIChatActivityBinding) aIChatActivity.viewBinding).inputEdit.setEnabled(false);
                ((AIChatActivityBinding) aIChatActivity.viewBinding).voiceButton.setSelected(true);
                ((AIChatActivityBinding) aIChatActivity.viewBinding).asrLayout.setVisibility(0);
                // Resets startTime and re-posts hideAsrRunnable. Removing the runnable before
                // posting it keeps at most one copy in the handler's queue.
                aIChatActivity.startTime = System.currentTimeMillis();
                aIChatActivity.handler.removeCallbacks(aIChatActivity.hideAsrRunnable);
                aIChatActivity.handler.post(aIChatActivity.hideAsrRunnable);
                aIChatActivity.chatViewModel.speechEngine.startListening();
                // Any playback is stopped once listening has started.
                aIChatActivity.chatViewModel.stopPlay(null);
                return;
            case 2:
                aIChatActivity.chatViewModel.release();
                aIChatActivity.stopAsrUi();
                return;
            case 3:
                // Toggles between the two types. A missing key reads as TYPE_DEFAULT, so the first
                // tap stores TYPE_ALTERNATE, and any stored value other than TYPE_DEFAULT goes
                // back to TYPE_DEFAULT.
                if (((SharedPreferences) AnalyticsConfig.getInstance().preferences).getInt("ai_chat_play_type", RecordModeConstants.TYPE_DEFAULT) == RecordModeConstants.TYPE_DEFAULT) {
                    AnalyticsConfig.getInstance().putInt(RecordModeConstants.TYPE_ALTERNATE, "ai_chat_play_type");
                } else {
                    AnalyticsConfig.getInstance().putInt(RecordModeConstants.TYPE_DEFAULT, "ai_chat_play_type");
                }
                int i4 = AIChatActivity.ACTIVITY_FLAG;
                // The icon is refreshed after the write, so it shows the value just stored.
                aIChatActivity.updatePlayTypeIcon();
                return;
            default:
                AIChatViewModel aIChatViewModel2 = aIChatActivity.chatViewModel;
                aIChatViewModel2.getClass();
                // Queues task 10 with an ActivityActionTask that holds this listener.
                RecyclerHolder.instance.runTask(10, new ActivityActionTask(0, this));
                return;
        }
    }
}
