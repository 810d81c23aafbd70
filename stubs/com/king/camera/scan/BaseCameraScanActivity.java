// Stand-in for com.king.camera.scan.BaseCameraScanActivity (the jenly1314 zxing-lite / camera-scan library, not served by a registry): a scanning screen: sets the layout e() names, then g() sets up the views (c is the flashlight view, if the layout has ivFlashlight). No camera runs here, so nothing is ever scanned; f is what a found code would call.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import pd.c_2;
import wd.a_2;

public abstract class BaseCameraScanActivity extends AppCompatActivity {
    /** The flashlight toggle of the layout, or null. */
    public View c;
    /** The camera controller of the screen (mCameraScan in the library), or null. */
    public app.scan.CameraScanController d;
    /** The analyzer d() made. */
    protected a_2 analyzer;
    /** The last result f was given. */
    protected c_2 lastResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(e());
        g();
        analyzer = d();
    }

    /** The analyzer that looks for codes (createAnalyzer in the library). */
    public abstract a_2 d();

    /** A code was found (onScanResultCallback in the library): keeps it and returns its text. */
    public void f(c_2 result) {
        lastResult = result;
        // As the library does: the code's text goes back to the caller under "SCAN_RESULT".
        setResult(RESULT_OK, new android.content.Intent().putExtra("SCAN_RESULT", result.getText()));
        finish();
    }

    /** The layout of the screen. */
    public abstract int e();

    /** Sets up the views. */
    public void g() {
        int flashlightId = getResources().getIdentifier("ivFlashlight", "id", getPackageName());
        c = flashlightId == 0 ? null : findViewById(flashlightId);
    }
}
