/*
 * Drives the AI home screen under Robolectric and follows each of its entries to the screen it
 * opens. openHome initialises the FeatureAi singleton with a device id, lets startAIHome start the
 * home activity through the application, and builds the home screen from that recorded intent.
 * click presses a view, runs the main looper, and takes the intent that press started, failing
 * when there is none; start then builds the target screen from that intent so its content can be
 * checked. Tests that depend on saved choices write the "shared_preferences_ai" preferences before
 * openHome, so the screens find them while they are set up.
 */
package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import binding.AIHomeBinding;

import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AboutActivity;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.QhPsActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The AI home screen (opened by startAIHome after FeatureAi.init): its tiles open each feature
 * screen, its web entries open WebActivity, and the screens it leads to do their work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class AiHomeJobTest {

    /**
     * Returns a home screen that is fully set up, with its first second of posted main-looper work
     * already run.
     */
    static AIHomeActivity openHome() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // setDeviceId returns the same instance, so init runs on the singleton with this id
        // already set.
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:02").init(app);
        FeatureAi.getInstance().startAIHome();
        // The home intent is read from the application's shadow because startAIHome starts it
        // there. getNextStartedActivity also removes it from the queue, so the first intent a
        // later click returns is that click's own.
        Intent started = shadowOf(app).getNextStartedActivity();
        // setup takes the activity through create, start, resume and visible before the test
        // touches its views.
        AIHomeActivity home = Robolectric.buildActivity(AIHomeActivity.class, started).setup().get();
        idle(1000);
        return home;
    }

    /**
     * idleFor runs every task due within the given time on the paused main looper and moves its
     * clock on; it does not wait in real time.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks view on from and returns the intent it started (or fails). */
    static Intent click(Activity from, View view) {
        view.performClick();
        // Launches are often posted rather than run inline, so 200 ms of looper time is run before
        // the started intent is looked for.
        idle(200);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The failure message names the clicked view by its resource entry name.
        assertNotNull("nothing started by " + from.getResources().getResourceEntryName(view.getId()), next);
        return next;
    }

    /**
     * Builds and sets up a screen from an intent a click produced, then runs 200 ms of its posted
     * work.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(200);
        return activity;
    }

    @Test
    public void homeTilesOpenFeatureScreens() throws Exception {
        AIHomeActivity home = openHome();
        AIHomeBinding b = home.viewBinding;
        // Each row pairs a home-screen view with the activity class its click must start. Two
        // views lead to QhPsActivity; the clip test shows that layoutDevice sends qh_ps_type 1.
        Object[][] tiles = {
                {b.layoutRecord, QhPsActivity.class}, {b.layoutDevice, QhPsActivity.class},
                {b.mModeCall, MachineTranslationActivity.class}, {b.mModeSmallTalk, ConvTranslationActivity.class},
                {b.mModeMode, VoiceTranslationActivity.class}, {b.mModeMsg, SimulInterpActivity.class},
                {b.bg, AIChatActivity.class}, {b.bgAssist, AIDrawActivity.class},
                {b.vChatSettings, FreeTalkActivity.class}, {b.mModeQws, RecordListActivity.class},
                {b.mModeRam, CallTranslationActivity.class}, {b.mModeImg, SettingsActivity.class},
                {b.layoutFileLoad, WebActivity.class},
        };
        // Each click takes exactly one intent off the queue, so an intent left over by one tile
        // cannot be counted for the next.
        for (Object[] tile : tiles) {
            Intent next = click(home, (View) tile[0]);
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
        }
    }

    /** Job 31: the white-noise tile's page loads in WebActivity; the H5 chat and China Mobile tiles. */
    @Test
    public void webEntriesOpenTheirPages() throws Exception {
        AIHomeActivity home = openHome();
        Intent page = click(home, home.viewBinding.layoutFileLoad);
        String url = page.getStringExtra("url");
        // Only the prefix is checked, because a language value is appended after it.
        assertTrue(url, url.startsWith("https://sleep.vendor.example/web/?userId=&lang="));
        WebActivity web = start(WebActivity.class, page);
        // WebActivity must load the "url" extra exactly as it received it.
        assertEquals(url, shadowOf(web.viewBinding.webView).getLastLoadedUrl());
        assertEquals(home.getString(R.string.whiteNoise), web.viewBinding.title.getText().toString());

        // H5 chat: without a signed-in AI user the tile refuses; the page itself loads the module's URL
        home.viewBinding.vCrescenda.performClick();
        assertEquals(home.getString(R.string.toast_failed_access), ShadowToast.getTextOfLatestToast());
        // The built URL ends in a time value, so again only the part up to it is compared.
        String h5 = FeatureAi.getInstance().getDeepSeekUrl("tester");
        assertTrue(h5, h5.startsWith("https://ai.service.example/h6/#/?channel=original&userId=tester&time="));
        WebActivity chat = start(WebActivity.class, new Intent(home, WebActivity.class).putExtra("url", h5));
        assertEquals(h5, shadowOf(chat.viewBinding.webView).getLastLoadedUrl());

        // China Mobile: behind the licence (refused), the tile shows the licence details instead
        for (int i = 0; i < 50 && !home.messageDialog.isAdded(); i++) {
            idle(100);
            Thread.sleep(50);
        }
        // dismissNow removes the refusal at once, so the message read below is the one the China
        // Mobile tile puts up.
        home.messageDialog.dismissNow();
        home.viewBinding.vDooad.performClick();
        idle(100);
        assertTrue(home.messageDialog.message, home.messageDialog.message.startsWith(home.getString(R.string.license_info)));
    }

    /** Job 32: the clip tile opens QhPsActivity, whose play button plays the local clip and stops it. */
    @Test
    public void clipScreenPlaysLocalClip() throws Exception {
        // Every source gets a 3000 ms duration and no preparation delay, so the player can already
        // report playing right after the click.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        AIHomeActivity home = openHome();
        Intent clip = click(home, home.viewBinding.layoutDevice);
        // The -1 default makes a missing extra fail the check rather than pass.
        assertEquals(1, clip.getIntExtra("qh_ps_type", -1));
        QhPsActivity screen = start(QhPsActivity.class, clip);
        assertEquals(home.getString(R.string.qh_ps_win_title2), screen.viewBinding.tvTitle.getText().toString());
        screen.viewBinding.tvPlay.performClick();
        assertTrue("clip not playing", screen.mediaPlayer.isPlaying());
        assertEquals(home.getString(R.string.stop), screen.viewBinding.tvPlay.getText().toString());
        // The replay row stops the clip and sets the button text back to play.
        screen.viewBinding.llReplay.performClick();
        assertFalse("clip still playing", screen.mediaPlayer.isPlaying());
        assertEquals(home.getString(R.string.play), screen.viewBinding.tvPlay.getText().toString());
    }

    /** The choices saved in settings come back at the next start (TTS speed, broadcast preference, read-aloud, assistant shown). */
    @Test
    public void settingsShowTheSavedSpeechChoices() throws Exception {
        // Written before openHome, so the settings screen finds these values when it is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences_ai", 0).edit()
                .putInt("tts_voice_speed", 30).putInt("broadcast_preference", 2)
                .putBoolean("auto_broadcast", true).putBoolean("voice_assistant_show", true).commit();
        AIHomeActivity home = openHome();
        SettingsActivity settings = start(SettingsActivity.class, click(home, home.viewBinding.mModeImg));
        // The two saved integer choices show up as these two labels.
        assertEquals(home.getString(R.string.mode_text), settings.viewBinding.tvModeValue.getText().toString());
        assertEquals(home.getString(R.string.music_off), settings.viewBinding.tvAudioValue.getText().toString());
        assertTrue("read-aloud switch off", settings.viewBinding.switchAutoLogin.isChecked());
        assertTrue("assistant switch off", settings.viewBinding.switchTranslation.isChecked());
    }

    /** Switching the voice assistant off in settings hides and unchecks the wake-up switch; on again shows it. */
    @Test
    public void assistantOffHidesTheWakeUpSwitch() throws Exception {
        // The assistant and wake-up both start on, so switching the assistant off has a checked
        // wake-up switch to clear.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences_ai", 0).edit()
                .putBoolean("voice_assistant_show", true).putBoolean("voice_wake_up", true).commit();
        AIHomeActivity home = openHome();
        SettingsActivity settings = start(SettingsActivity.class, click(home, home.viewBinding.mModeImg));
        android.widget.Switch assistant = settings.viewBinding.switchTranslation;
        android.widget.Switch wakeUp = settings.viewBinding.switchNotifications;
        assertTrue("wake-up switch off", wakeUp.isChecked());
        // The switch reports pressed during the click, as it would under a finger.
        assistant.setPressed(true);
        assistant.performClick();
        assertFalse(assistant.isChecked());
        assertEquals(View.VISIBLE, assistant.getVisibility());
        assertEquals(View.GONE, wakeUp.getVisibility());
        assertFalse("wake-up switch still on", wakeUp.isChecked());
        // Switched on again, the wake-up switch shows, but it stays unchecked because it was
        // cleared while hidden.
        assistant.performClick();
        assertEquals(View.VISIBLE, wakeUp.getVisibility());
        assertFalse("wake-up switch on, wake-up off", wakeUp.isChecked());
    }

    /** Job 36: settings -> about; log files; feedback with today's log uploaded; the picked image browsed. */
    @Test
    @Config(shadows = ShadowFileImage.class)
    public void settingsAboutFeedbackLogsAndImage() throws Exception {
        AIHomeActivity home = openHome();
        SettingsActivity settings = start(SettingsActivity.class, click(home, home.viewBinding.mModeImg));
        AboutActivity about = start(AboutActivity.class, click(settings, settings.viewBinding.rowAbout));
        assertTrue(about.viewBinding.versionText.getText().toString().startsWith("V"));
        Intent info = click(about, about.viewBinding.itemContact);
        assertEquals(WebActivity.class.getName(), info.getComponent().getClassName());

        // A long press on the account row opens the log file list, whose intent is taken straight
        // from the settings shadow.
        settings.viewBinding.rowAccount.performLongClick();
        idle(200);
        LogFileActivity logs = start(LogFileActivity.class, shadowOf(settings).getNextStartedActivity());
        assertTrue("no log file listed", logs.logAdapter.getItemCount() > 0);

        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent(home, FeedbackActivity.class));
        feedback.viewBinding.etContent.setText("The answer was cut off");
        feedback.viewBinding.etContact.setText("tester@example.com");
        feedback.viewBinding.tvSubmit.performClick();
        // Waits up to 100 rounds for the confirmation dialog, since the submission and log upload
        // finish off the main thread.
        for (int i = 0; i < 100 && !feedback.mConfirmDialog.isAdded(); i++) {
            idle(100);
            Thread.sleep(50);
        }
        assertEquals(home.getString(R.string.request_submitted), feedback.mConfirmDialog.message);
        // Exactly one log URL is expected, the day's log uploaded with the feedback.
        assertEquals(1, feedback.logUrls.size());

        // With no image picked yet, this view starts the picker; the 32x24 PNG written below is
        // returned as its result.
        Intent picker = click(feedback, feedback.viewBinding.ivImage);
        java.io.File image = new java.io.File(home.getCacheDir(), "picked.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(32, 24, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        // 1100 ms of looper time lets the picked image load before the same view is clicked again.
        idle(1100);
        // With an image now picked, the same view opens the image browser.
        Intent browse = click(feedback, feedback.viewBinding.ivImage);
        ImageBrowseActivity browser = start(ImageBrowseActivity.class, browse);
        // A width of 32 shows that the browser displays the picked 32x24 image.
        assertEquals(32, browser.viewBinding.ivShow.getDrawable().getIntrinsicWidth());
    }
}
