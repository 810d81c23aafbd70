/*
 * Shows a battery level as a bucketed icon plus a percentage label, and blanks the label when the
 * level is zero.
 */
package com.dalravik.shesheng.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.shesheng.R;

public class BatteryUtils {
    public static void setBattery(ImageView imageView, TextView textView, int i) {
        ((View) imageView.getParent()).setVisibility(View.VISIBLE);
        // Examples: 0 shows the empty icon, 10 the 25 icon, 60 the 75 icon, and 75 or more (even
        // above 100) the full icon. Negatives land in the 25 bucket.
        if (i == 0) {
            imageView.setImageResource(R.mipmap.ico_battery_0);
        } else if (i < 25) {
            imageView.setImageResource(R.mipmap.ico_battery_25);
        } else if (i < 50) {
            imageView.setImageResource(R.mipmap.ico_battery_50);
        } else if (i < 75) {
            imageView.setImageResource(R.mipmap.ico_battery_75);
        } else {
            imageView.setImageResource(R.mipmap.ico_battery_100);
        }
        setBattery(textView, i);
    }

    public static void setBattery(TextView textView, int i) {
        if (textView == null) {
            return;
        }
        // Zero shows empty text instead of "0%", and a null textView is skipped.
        if (i == 0) {
            textView.setText("");
            return;
        }
        textView.setText(i + "%");
    }
}
