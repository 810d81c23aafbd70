/*
 * Runs the two PlaybackStrategy hooks for three screens, with type choosing the screen: 0 for
 * AIChatActivity, 1 for AIDrawActivity and any other value for MachineTranslationActivity. The
 * activity passed in is cast to that class, so a mismatched pair throws ClassCastException.
 * onActivate shows a dialog, while onDeactivate logs a usage event when analytics is enabled and
 * then sends text. Chat and draw add the text as a message pair after a busy check, and
 * translation calls the translate model and records usage.
 */
package app.callback2;

import android.content.Context;

import config.AnalyticsConfig;
import app.audio.LogUtil;
import app.callback.CallbackDispatcher2;
import app.callbacks.CallbackDispatcher;
import app.picture.AppContext;
import app.picture.ToastUtils2;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import databinding.AIChatActivityBinding;
import app.databinding.AIDrawBinding;

import java.util.HashMap;

public final class ActivityTask extends PlaybackStrategy {

    /**
     * Selects the branch in both hooks and must match the runtime class of activity.
     */
    public final int type;

    public final BaseActivity activity;
    /**
     * The user input that onDeactivate sends; onActivate never reads it.
     */
    public final String text;

    public ActivityTask(BaseActivity activity, String text, int type) {
        super();
        this.type = type;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onActivate() {
        switch (type) {
            case 0:
                AIChatActivity.showInfoDialog((AIChatActivity) activity);
                break;

            case 1: {
                AIDrawActivity draw = (AIDrawActivity) activity;
                ConfirmDialogFragment dialog = draw.confirmDialog;
                // The dialog is filled in and shown only when not already added, so repeated
                // activations do not show it twice.
                if (!dialog.isAdded()) {
                    dialog.title = draw.getString(2131821799);
                    dialog.message = draw.getString(2131821798);
                    dialog.confirmText = draw.getString(2131821336);
                    // The draw branch uses CallbackDispatcher from app.callbacks, while the
                    // translation branch below uses CallbackDispatcher2 and sets the same three
                    // strings.
                    dialog.callback = new CallbackDispatcher(12, draw);
                    dialog.show(draw.getSupportFragmentManager(), draw.tag);
                }
                break;
            }

            default: {
                MachineTranslationActivity mac = (MachineTranslationActivity) activity;
                ConfirmDialogFragment dialog = mac.confirmDialog;
                if (!dialog.isAdded()) {
                    dialog.title = mac.getString(2131821799);
                    dialog.message = mac.getString(2131821798);
                    dialog.confirmText = mac.getString(2131821336);
                    dialog.callback = new CallbackDispatcher2(26, mac);
                    dialog.show(mac.getSupportFragmentManager(), mac.tag);
                }
                break;
            }
        }
    }

    @Override
    public final void onDeactivate() {
        int i = type;
        AnalyticsConfig analytics = PlaybackStrategy.analytics;
        BaseActivity current = activity;


        switch (i) {
            case 0: {
                AIChatActivity chat = (AIChatActivity) current;
                // Analytics is recorded before the busy check, so an attempt refused because a
                // session is still running is still counted; the event name gains "_microsoft"
                // when featureEnabled is true.
                if (analytics.enabled) {
                    boolean useMicrosoft = AppConfigHolder.config.featureEnabled;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    String event = useMicrosoft ? "ai_chat_use_microsoft" : "ai_chat_use";
                    MobclickAgent.onEventObject((Context) analytics.context, event, map);
                }

                // A busy repository rejects the new text with a toast and leaves the input box
                // untouched.
                if (chat.chatViewModel.chatRepository.isBusy()) {
                    LogUtil.logError(chat.tag, "session not finished");
                    ToastUtils2.show(chat, chat.getString(2131821203));
                    break;
                }

                // The id is a plain concatenation of a role digit, the current time in
                // milliseconds and the text hash: for time 1000 and hash -5 it is "11000-5". The
                // reply uses prefix 1 and the user's own entry prefix 0 below.
                String senId = String.valueOf(1) + System.currentTimeMillis() + text.hashCode();

                // The input is cleared and playback stopped only when sendText accepts the text;
                // on false nothing else changes.
                if (chat.chatViewModel.chatRepository.sendText(senId, text)) {
                    String myId = String.valueOf(0) + System.currentTimeMillis() + text.hashCode();
                    chat.chatViewModel.chatRepository.reportError(0, myId, text);

                    // While recording, the placeholder entry under senId is left out and only the
                    // user's entry is added.
                    if (!chat.chatViewModel.chatRepository.isRecording()) {
                        String placeholder = AppContext.context.getString(2131821332);
                        chat.chatViewModel.chatRepository.reportError(1, senId, placeholder);
                    }

                    ((AIChatActivityBinding) chat.viewBinding).etInput.setText("");
                    chat.chatViewModel.stopPlay(null);
                }


                break;
            }

            case 1: {
                AIDrawActivity draw = (AIDrawActivity) current;

                if (analytics.enabled) {
                    boolean useMicrosoft = AppConfigHolder.config.featureEnabled;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    String event = useMicrosoft ? "ai_painting_use_microsoft" : "ai_painting_use";
                    MobclickAgent.onEventObject((Context) analytics.context, event, map);
                }
                if (draw.viewModel.asrModel.isBusy()) {
                    LogUtil.logError(draw.tag, "session not finished");
                    ToastUtils2.show(draw, draw.getString(2131821203));
                    break;
                }
                // Same id scheme as the chat branch.
                String sendId = String.valueOf(1) + System.currentTimeMillis() + text.hashCode();

                if (draw.viewModel.asrModel.sendMessage(sendId, text)) {
                    String myId = String.valueOf(0) + System.currentTimeMillis() + text.hashCode();
                    draw.viewModel.asrModel.addMessage(0, myId, text);
                    // Unlike chat, the placeholder is always added and no playback is stopped.
                    String placeholder = AppContext.context.getString(2131821332);
                    draw.viewModel.asrModel.addMessage(1, sendId, placeholder);

                    ((AIDrawBinding) draw.viewBinding).etInput.setText("");
                }

                break;
            }

            default: {
                MachineTranslationActivity translation = (MachineTranslationActivity) current;

                // Translation has no busy check; the request goes out at once with the activity's
                // current language pair.
                translation.viewModel.model.translate(translation.tag, translation.languageIn, translation.languageOut, text);

                // Passes the character count of the text, so a 12-character input records 12.
                UsageStatisticsManagerHolder.instance.recordUsage(5, text.length());

                if (analytics.enabled) {
                    boolean useMicrosoft = AppConfigHolder.config.featureEnabled;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    String event = useMicrosoft ? "text_translation_use_microsoft" : "text_translation_use";
                    MobclickAgent.onEventObject((Context) analytics.context, event, map);
                }
                break;
            }


        }
    }
}
