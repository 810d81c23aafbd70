/*
 * Drives licence activation by QR code from the settings screen. A click on the camera row starts
 * the scan activity for a result. The scanner's result intent is handed back to the settings
 * screen, which asks for confirmation and then shows the refusal. The second half reads a code
 * from a PNG picked from the album. ShadowPickedImage decodes that PNG from the content resolver
 * stream the test registers.
 */
package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selviro.ai.ui.QRCodeScanActivity;
import com.selviro.ai.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import pd.c_2;

/**
 * Job 35: licence activation by QR code from the AI settings: the scan screen returns the code it
 * found (the camera stand-in scans nothing, so the test hands it the code), the settings screen
 * asks to confirm, and the licence stand-in's refusal is shown. A code in a picture picked from the
 * album is read as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowKey.class, QrActivationJobTest.ShadowPickedImage.class}, instrumentedPackages = "com.selviro.ai.constant")
public class QrActivationJobTest {

    /** Robolectric's MediaStore hands back a blank made-up bitmap; the picked picture is read from its stream, as a device does. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowPickedImage {
        /**
         * Decodes whatever stream the resolver opens for the URI. BitmapFactory returns null for
         * data it cannot decode.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // try-with-resources closes the registered file stream once decoding ends.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void scannedCodeIsRefusedAndShown() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        // The camera permission is granted before the camera row is clicked, whose next started
        // activity must be the scanner.
        shadowOf(app).grantPermissions("android.permission.CAMERA");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        settings.viewBinding.rowCamera.performClick();
        // The recorded intent is reused twice: to build the scanner, and to route its result back
        // to the settings screen through receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull("scanner not started", scan);
        assertEquals(QRCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, scan.intent).setup().get();
        // The Result holds the code text "B100,P200,LIC300" with no raw bytes and no result
        // points. The scanner must finish after this call.
        scanner.f(new c_2(new Result("B100,P200,LIC300", null, null, BarcodeFormat.QR_CODE), new c_2.State()));
        assertTrue(scanner.isFinishing());
        // The scanner's own result intent is delivered to the settings screen as RESULT_OK.
        shadowOf(settings).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        idleUntil(settings.confirmDialog::isAdded);
        assertTrue("no confirmation asked", settings.confirmDialog.isAdded());

        // The confirm callback is called directly rather than clicking a dialog button.
        settings.confirmDialog.callback.onConfirm();
        idleUntil(settings.alertDialog::isAdded);
        assertTrue("licence refusal not shown", settings.alertDialog.isAdded());
        // The first comma-separated field of the scanned code, B100, must appear in the refusal
        // text.
        assertTrue(settings.alertDialog.message, settings.alertDialog.message.contains("BID：B100"));

        // the code read from a picture picked from the album instead
        QRCodeScanActivity album = Robolectric.buildActivity(QRCodeScanActivity.class, scan.intent).setup().get();
        // The album view starts a picker for result. Its intent is taken on the next line so the
        // answer can be matched to it.
        album.findViewById(R.id.ivAlbum).performClick();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "code.png");
        // Encodes the second code as a 240 by 240 module matrix.
        BitMatrix code = new QRCodeWriter().encode("B101,P201,LIC301", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Each set module is painted black (0) and each clear one white (0xffffff), so a decoder
        // sees a plain black-on-white code.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
        ImageIO.write(image, "png", picture);
        Uri picked = Uri.parse("content://media/external/images/media/1"); // the gallery's answer
        // After registration, openInputStream on this URI returns the PNG file's stream, which
        // ShadowPickedImage.getBitmap decodes.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new FileInputStream(picture));
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Decoding may finish after the result arrives, so the test polls until the scanner
        // finishes.
        idleUntil(album::isFinishing);
        // The SCAN_RESULT extra carries the text read from the picture, unchanged.
        assertEquals("B101,P201,LIC301", shadowOf(album).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    // Polls up to 50 rounds of 100 ms looper time plus 50 ms sleep. It returns quietly on timeout,
    // leaving the caller's assert to report the failure.
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
