package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selviro.ai.ui.QRCodeScanActivity;
import com.selviro.ai.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import pd.c_2;

/**
 * Job 35: licence activation by QR code from the AI settings: the scan screen returns the code it
 * found (the camera stand-in scans nothing, so the test hands it the code), the settings screen
 * asks to confirm, and the licence stand-in's refusal is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class QrActivationJobTest {

    @Test
    public void scannedCodeIsRefusedAndShown() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        shadowOf(app).grantPermissions("android.permission.CAMERA");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        settings.viewBinding.rowCamera.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull("scanner not started", scan);
        assertEquals(QRCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, scan.intent).setup().get();
        scanner.f(new c_2(new Result("B100,P200,LIC300", null, null, BarcodeFormat.QR_CODE), new c_2.State()));
        assertTrue(scanner.isFinishing());
        shadowOf(settings).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        idleUntil(settings.confirmDialog::isAdded);
        assertTrue("no confirmation asked", settings.confirmDialog.isAdded());

        settings.confirmDialog.callback.onConfirm();
        idleUntil(settings.alertDialog::isAdded);
        assertTrue("licence refusal not shown", settings.alertDialog.isAdded());
        assertTrue(settings.alertDialog.message, settings.alertDialog.message.contains("BID：B100"));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
