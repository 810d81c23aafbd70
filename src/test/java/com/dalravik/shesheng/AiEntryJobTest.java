/*
 * Checks the path from the app's start to the AI home in one test. First it clears the static
 * state that an earlier initSDK run in the same JVM may have left. It then opens the device screen
 * and waits for the asynchronous init to fill the record and usage databases again. After that it
 * checks the Glide entries, the session client and the two registered receivers. Finally it clicks
 * the AI entry, builds the started activity from its recorded intent, and waits for the licence
 * error dialog.
 */
package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.BroadcastReceiver;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.selviro.ai.ShadowKey;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.BluetoothManagerHolder;
import com.selviro.ai.manager.ClientHolder;
import com.selviro.ai.manager.GlideHolder;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.ui.AIHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The AI entry as the app reaches it: the start runs App.initSDK after consent, which runs
 * FeatureAi.init (record and usage databases, receivers, voice commands, session client); the
 * device screen's AI entry then opens the AI home, whose licence check (refused) shows its error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class AiEntryJobTest {

    @Test
    public void deviceScreenAiEntryOpensAiHome() throws Exception {
        // initSDK runs once per process; an earlier test in this JVM may have run it for another App
        Field once = App.class.getDeclaredField("sdkInitialized");
        // The flag is static, so setBoolean gets null as its target; with it false, this test's
        // start runs initSDK again.
        once.setAccessible(true);
        once.setBoolean(null, false);
        // The databases are set to null so the wait below passes only once this run has opened new
        // ones. The map is cleared so its size counts only entries added by this init.
        RecordManagerHolder.recordManager.database = null;
        UsageStatisticsManagerHolder.usageStatisticsManager.database = null;
        GlideHolder.instance.a.clear();

        // Reaching the device settings screen goes through the app's start, which triggers
        // initSDK.
        DeviceSettingsActivity screen = DeviceControlJobTest.settings(Product.XIAO_MENG_PRO, "12:34:56:78:9A:C7");
        Screens.until(() -> RecordManagerHolder.recordManager.database != null
                && UsageStatisticsManagerHolder.usageStatisticsManager.database != null);
        assertTrue(RecordManagerHolder.recordManager.database.getOpenHelper().getWritableDatabase().isOpen());
        assertNotNull(UsageStatisticsManagerHolder.usageStatisticsManager.database);
        // Works only because the map was cleared above; otherwise entries from an earlier init
        // would add to the count.
        assertEquals(17, GlideHolder.instance.a.size());
        assertNotNull(ClientHolder.instance.client);
        Application app = RuntimeEnvironment.getApplication();
        List<BroadcastReceiver> receivers = new ArrayList<>();
        // Collects the BroadcastReceiver behind each Robolectric registration, so that the two
        // holders' receivers can be matched by identity.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) receivers.add(w.broadcastReceiver);
        assertTrue(receivers.contains(BluetoothManagerHolder.bluetoothManager.receiver));
        assertTrue(receivers.contains(AppCompatHolder.instance.d));

        screen.findViewById(R.id.ll_ai).performClick();
        // Robolectric records the started intent without launching it, so the AI home is built
        // from that intent by hand below.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the AI entry started nothing", started);
        assertEquals(AIHomeActivity.class.getName(), started.getComponent().getClassName());
        AIHomeActivity home = Robolectric.buildActivity(AIHomeActivity.class, started).setup().get();
        // The licence check answers asynchronously, so the test polls until the error dialog has
        // been added.
        Screens.until(() -> home.messageDialog.isAdded());
        assertTrue("no licence error shown", home.messageDialog.isAdded());
    }
}
