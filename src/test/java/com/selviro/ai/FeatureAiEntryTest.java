package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalravik.shesheng.App;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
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
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        FeatureAi.getInstance().startAIHome();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("startAIHome started nothing", started);
        assertEquals(AIHomeActivity.class.getName(), started.getComponent().getClassName());

        AIHomeActivity home = Robolectric.buildActivity(AIHomeActivity.class, started).setup().get();
        for (int i = 0; i < 50 && !home.messageDialog.isAdded(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("no licence error shown", home.messageDialog.isAdded());
        assertTrue(home.messageDialog.message, home.messageDialog.message.contains("\uff08"));
    }

    /** After consent App.initSDK runs FeatureAi.init; the device screen's AI entry opens the AI home. */
    @Test
    public void appInitThenDeviceScreenAiEntryOpensHome() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_shared_preferences", 0).edit().putBoolean("is_agree_policy", true).commit();
        // initSDK runs once per process; an earlier test in this JVM may have run it for another App
        java.lang.reflect.Field once = App.class.getDeclaredField("sdkInitialized");
        once.setAccessible(true);
        once.setBoolean(null, false);
        RecordManagerHolder.recordManager.database = null;
        UsageStatisticsManagerHolder.usageStatisticsManager.database = null;
        GlideHolder.instance.a.clear();
        App.initSDK();
        until(() -> RecordManagerHolder.recordManager.database != null
                && UsageStatisticsManagerHolder.usageStatisticsManager.database != null);
        assertNotNull("record database not opened", RecordManagerHolder.recordManager.database);
        assertNotNull("usage database not opened", UsageStatisticsManagerHolder.usageStatisticsManager.database);
        assertTrue(RecordManagerHolder.recordManager.database.getOpenHelper().getWritableDatabase().isOpen());
        assertEquals(17, GlideHolder.instance.a.size());
        assertNotNull(ClientHolder.instance.client);
        java.util.List<Object> receivers = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) receivers.add(w.broadcastReceiver);
        assertTrue(receivers.contains(BluetoothManagerHolder.bluetoothManager.receiver));
        assertTrue(receivers.contains(AppCompatHolder.instance.d));

        DeviceInfo device = new DeviceInfo();
        device.setMac("AA:BB:CC:DD:EE:03");
        device.setProductId(Product.TIAN_QIN.getProductId());
        DeviceManager.getInstance().addDevice(device);
        DeviceManager.getInstance().setCurrentMac(device.getMac());
        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class,
                new Intent(app, DeviceSettingsActivity.class)).setup().get();
        settings.findViewById(com.dalravik.shesheng.R.id.ll_ai).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the AI entry started nothing", started);
        assertEquals(AIHomeActivity.class.getName(), started.getComponent().getClassName());
        AIHomeActivity home = Robolectric.buildActivity(AIHomeActivity.class, started).setup().get();
        until(() -> home.messageDialog.isAdded());
        assertTrue("no licence error shown", home.messageDialog.isAdded());
    }

    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
