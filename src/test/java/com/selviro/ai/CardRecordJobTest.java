package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.CardRecordListActivity;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 24, record-card device: the card's record list shows the saved recordings; opening one
 * starts its summary screen with its id, where a summary of the recording is asked for (job 23).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowKey.class, ShadowAudioEncoder.class, ShadowAzureKey.class},
        instrumentedPackages = {"com.selviro.ai.constant", "com.valdator.audio", "com.selviro.ai.manager"})
public class CardRecordJobTest {

    @Test
    public void cardRecordsListedAndOpened() throws Exception {
        android.app.Application app = RecordJobTest.start();
        long id = RecordJobTest.saveRecord("Card memo", "Call the supplier.");
        CardRecordListActivity screen = Robolectric.buildActivity(CardRecordListActivity.class,
                new Intent(app, CardRecordListActivity.class)).setup().get();
        RecordJobTest.until(() -> screen.viewBinding.rv.getChildCount() > 0, 3000);
        assertEquals(1, screen.adapter.getItemCount());
        screen.viewBinding.rv.measure(0, 0);
        screen.viewBinding.rv.layout(0, 0, 1000, 2000);
        RecordJobTest.idle(1100);
        screen.viewBinding.rv.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CardRecordSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra("id", -1));
        // its summary tab asks for a template; the summary is made from the record's text
        CardRecordSummaryActivity summary = Robolectric.buildActivity(CardRecordSummaryActivity.class, next).setup().get();
        RecordJobTest.until(() -> summary.viewModel.content != null, 3000);
        RecordJobTest.idle(1100);
        summary.viewBinding.tvTabSecond.performClick();
        RecordJobTest.idle(200);
        summary.templateDialog.getView().findViewById(R.id.action_view).performClick();
        RecordJobTest.until(() -> summary.viewBinding.summaryText.getText().toString().contains("supplier"), 15000); // polled after 5 s
        assertEquals("Call the supplier.", summary.viewBinding.summaryText.getText().toString().trim());
        summary.viewBinding.ivDone.performClick(); // copy: the polled summary counts as ready
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("Call the supplier.", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());

        // Signed in (token stored, session logged in), the card home's avatar opens the profile
        config.AnalyticsConfig.getInstance().putString("user_token", "t24");
        com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.loggedIn = true;
        AIHomeRecordCardActivity home = Robolectric.buildActivity(AIHomeRecordCardActivity.class,
                new Intent(app, AIHomeRecordCardActivity.class)).setup().get();
        home.viewBinding.avatarImage.performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Overseas, the wake word opens the card home's voice assistant; what it hears goes to its LLM, whose answer it shows
        com.selviro.ai.manager.AppConfig appConfig = com.selviro.ai.manager.AppConfigHolder.config;
        boolean overseas = appConfig.isOverseas;
        appConfig.isOverseas = true;
        try {
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            AiChatJobTest.microphone((short) 4000);
            // the wake word heard: the callback MultiCallback 5 gives the wake-up engine once the licence check passed
            new app.callback2.RecordCardCallback(home).onWakeUp();
            RecordJobTest.until(() -> home.bottomDialog != null && home.bottomDialog.binding != null
                    && home.bottomDialog.binding.contentText.getText().toString().startsWith("You asked"), 30000);
            String answer = home.bottomDialog.binding.contentText.getText().toString();
            assertTrue(answer, answer.startsWith("You asked") && answer.contains("audio"));
            home.bottomDialog.dismiss();
        } finally {
            appConfig.isOverseas = overseas;
        }
        com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.loggedIn = false;
        config.AnalyticsConfig.getInstance().putString("user_token", "");
    }
}
