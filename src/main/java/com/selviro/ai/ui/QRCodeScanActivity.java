/*
 * Scans QR codes with the camera or from a picked album image and hands the scan result back to
 * the calling screen. d builds the decoder settings, e names the layout and g adds the flashlight,
 * album and back clicks after the base setup. An album pick comes back through onActivityResult
 * and is decoded on a single background thread. onDestroy sets scanResult as the activity result
 * before stopping that thread.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.appcompat.app.n_2;

import app.callback2.QRCodeScanClickListener;

import com.king.zxing.BarcodeCameraScanActivity;
import com.selviro.ai.R;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;

import app.audio.LogUtil;

import java.util.EnumMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pd.c_2;

import app.barcode.DecodeConfig;
import app.barcode.FormatHints;

import app.picture.LocaleUtils2;

import wd.a_2;

public class QRCodeScanActivity extends BarcodeCameraScanActivity {
    /**
     * A single thread, so album decodes run one at a time in the order they were picked.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final InputDialog deviceNameDialog = new InputDialog();
    public final ConfirmDialogFragment scanDialog = new ConfirmDialogFragment();
    public static final int DEFAULT_RESULT_CODE = 0;

    /**
     * Returned under SCAN_RESULT; it stays null unless something assigns it.
     */
    public String scanResult;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils2.wrapContext(newBase));
    }

    @Override
    public final a_2 d() {
        DecodeConfig config = new DecodeConfig();
        EnumMap hints = FormatHints.qrCodeHints;
        // Each call fills a fresh config with multiDecode on, the shared QR hint map and an area
        // ratio of 0.8.
        config.multiDecode = true;
        config.hints = hints;
        config.areaRatio = 0.8F;
        return new a_2(config);
    }

    @Override
    public final int e() {
        // 自定义界面
        return R.layout.activity_camera_qrcode_scan;
    }

    @Override
    public final void f(c_2 result) {
        super.f(result);
        // super.f always runs first; only a result with a non-null p gets its d flag set.
        if (result.p != null) {
            result.p.d = true;
        }
    }


    @Override
    public final void g() {
        super.g();

        findViewById(R.id.ivFlashlight).setOnClickListener(new QRCodeScanClickListener(this, 0));
        findViewById(R.id.ivAlbum).setOnClickListener(new QRCodeScanClickListener(this, 1));
        findViewById(R.id.top_back).setOnClickListener(new QRCodeScanClickListener(this, 2));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and missing intents return here, before requestCode is checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (requestCode == 2) {
            try {
                // Loading the bitmap can throw for an unreadable URI; the exception is printed and
                // no decode task is queued.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                n_2 recognition = new n_2(this, 4, bitmap);
                executor.execute(recognition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onDestroy() {
        // The result is set before shutdown, and shutdown lets an already queued decode finish
        // while refusing new tasks.
        finishWithScanResult();
        executor.shutdown();
        super.onDestroy();
    }

    public final void finishWithScanResult() {
        LogUtil.logInfo("QRCodeScanActivity", "scanResult = " + scanResult);
        // 返回给上一个页面
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SCAN_RESULT", scanResult);
        // RESULT_OK is reported even when scanResult is still null.
        setResult(RESULT_OK, resultIntent);
    }


}
