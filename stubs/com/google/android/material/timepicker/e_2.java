// Stand-in for material's time picker view under its minified name (m = updates the shown time), used by com.galvozo.fota.DispatchRunnable (kind 4).
package com.google.android.material.timepicker;

/** A time picker view; m refreshes what it shows after the time changed. */
public class e_2 {
    public int refreshCount;

    public void m() {
        refreshCount++;
    }
}
