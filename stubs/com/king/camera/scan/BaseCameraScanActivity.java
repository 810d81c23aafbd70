// Stand-in for com.king.camera.scan.BaseCameraScanActivity (the jenly1314 zxing-lite / camera-scan library, not served by a registry): a scanning screen: sets the layout e() names, then g() sets up the views (c is the flashlight view, if the layout has ivFlashlight). No camera runs here, so nothing is ever scanned.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseCameraScanActivity extends AppCompatActivity {
    /** The flashlight toggle of the layout, or null. */
    public View c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(e());
        g();
    }

    /** The layout of the screen. */
    public abstract int e();

    /** Sets up the views. */
    public void g() {
        int flashlightId = getResources().getIdentifier("ivFlashlight", "id", getPackageName());
        c = flashlightId == 0 ? null : findViewById(flashlightId);
    }
}
