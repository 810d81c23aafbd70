/*
 * Checks that the AI module opens its home screen and shows the licence refusal. FeatureAi is set
 * up on the test application and asked to start the home screen. The test then builds the home
 * activity from the intent that was recorded. It waits on the main looper until the message dialog
 * is added.
 */
package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selviro.ai.ui.AIHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The AI module's entry: FeatureAi is initialised the way the app does, startAIHome opens the home
 * screen, and its licence check (the licence server always refuses) ends in the error dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class FeatureAiEntryTest {

    @Test
    public void startAIHomeOpensHomeWhichShowsLicenceRefusal() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // setDeviceId returns the same FeatureAi instance, so init runs on it with the device id
        // already set.
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        FeatureAi.getInstance().startAIHome();

        // Robolectric records each startActivity call, and this takes the next one. It returns
        // null if startAIHome started nothing, which the assert below reports.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("startAIHome started nothing", started);
        assertEquals(AIHomeActivity.class.getName(), started.getComponent().getClassName());

        // Building from the recorded intent keeps its extras and flags. setup runs the home
        // through create, start and resume.
        AIHomeActivity home = Robolectric.buildActivity(AIHomeActivity.class, started).setup().get();
        // This runs at most 50 rounds. Each advances the main looper clock 100 ms and sleeps 50
        // ms, so background replies can post back: about 5 s of looper time in all.
        for (int i = 0; i < 50 && !home.messageDialog.isAdded(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("no licence error shown", home.messageDialog.isAdded());
        // The dialog text is also the assertion message, so a failure shows what was displayed.
        assertTrue(home.messageDialog.message, home.messageDialog.message.contains("\uff08"));
    }
}
