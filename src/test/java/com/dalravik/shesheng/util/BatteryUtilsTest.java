/*
 * Checks that the battery label formats a level as a percentage and shows nothing for a level of
 * zero.
 */
package com.dalravik.shesheng.util;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryUtilsTest {
    @Test
    public void batteryTextShowsPercentAndHidesZero() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        BatteryUtils.setBattery(text, 60);
        assertEquals("60%", text.getText().toString());
        // A level of 0 leaves the text empty rather than showing "0%".
        BatteryUtils.setBattery(text, 0);
        assertEquals("", text.getText().toString());
    }
}
