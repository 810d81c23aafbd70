/*
 * Runs one home-screen action chosen by the kind fixed at construction. The refresh kind reads the
 * shared AppConfigHolder.appConfig and writes the result onto the host's view binding. The launch
 * kinds start a screen through app.picture.ActivityLauncher.launch with the host and a class, or,
 * for the two QhPs entries, through an explicit intent with a type extra. No state is kept between
 * runs.
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.CardRecordListActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.QhPsActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import app.picture.ActivityLauncher;

/**
 * The record-card home's counterpart of HomeMenuRunnable. Kind 0 recomputes the entry visibility
 * from AppConfig (on resume), 12 opens the voice assistant (auto wake-up), 1 to 11 open the
 * screens of the entries, in HomeMenuRunnable's order with the card record list in place of the
 * audio record list. The entries reach here only after the notification-permission step.
 */
public final class HomeCardRunnable implements Runnable {
    public final AIHomeRecordCardActivity activity;
    public final int kind;

    public HomeCardRunnable(AIHomeRecordCardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AIHomeRecordCardActivity host = activity;
        switch (kind) {
            case 0: {
                AppConfig appConfig = AppConfigHolder.appConfig;
                // Neither appConfig nor host.viewBinding is checked for null here, so both must be
                // set before kind 0 runs.
                host.viewBinding.conversationButton.setVisibility(appConfig.showConversation ? View.VISIBLE : View.GONE);
                host.viewBinding.avatarImage.setVisibility(appConfig.showAvatar ? View.VISIBLE : View.GONE);
                // The local entry needs both conditions. For example, isOverseas true hides it
                // even when localEntryEnabled is true.
                host.viewBinding.localEntry.setVisibility(!appConfig.isOverseas && appConfig.localEntryEnabled ? View.VISIBLE : View.GONE);
                host.viewBinding.optionEntry.setVisibility(appConfig.optionEntryEnabled ? View.VISIBLE : View.GONE);
                host.viewBinding.watchEntry.setVisibility(appConfig.watchEntryEnabled ? View.VISIBLE : View.GONE);
                return;
            }
            case 1:
                ActivityLauncher.launch(host, VoiceTranslationActivity.class);
                return;
            case 2:
                ActivityLauncher.launch(host, SimulInterpActivity.class);
                return;
            case 3:
                ActivityLauncher.launch(host, AIDrawActivity.class);
                return;
            case 4:
                // Kinds 4 and 6 open the same QhPsActivity and differ only in the "qh_ps_type"
                // extra, 0 or 1.
                openQhPs(0);
                return;
            case 5:
                ActivityLauncher.launch(host, AIChatActivity.class);
                return;
            case 6:
                openQhPs(1);
                return;
            case 7:
                ActivityLauncher.launch(host, MachineTranslationActivity.class);
                return;
            case 8:
                ActivityLauncher.launch(host, CallTranslationActivity.class);
                return;
            case 9:
                ActivityLauncher.launch(host, CardRecordListActivity.class);
                return;
            case 10:
                ActivityLauncher.launch(host, ConvTranslationActivity.class);
                return;
            case 11:
                ActivityLauncher.launch(host, FreeTalkActivity.class);
                return;
            // Every kind outside 0 to 11 lands here, not only 12, and calls
            // showSpeechOrSheet(true).
            default:
                host.showSpeechOrSheet(true);
        }
    }

    /**
     * This builds the intent itself instead of using ActivityLauncher.launch, because launch takes
     * only a class and the type extra has to be attached.
     */
    private void openQhPs(int type) {
        Intent intent = new Intent(activity, QhPsActivity.class);
        intent.putExtra("qh_ps_type", type);
        activity.startActivity(intent);
    }
}
