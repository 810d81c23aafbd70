package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.DeviceNameActivity;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4, renaming JL earbuds (TianQin, linked by the device SDK): the device name on the settings
 * screen opens the rename screen with the saved name; an empty name and one over 32 bytes are
 * refused with the failure tip; a new name is written to the earbuds, reported as done and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class DeviceRenameJobTest {

    /** Saves the name shown and returns the text of the tip the screen answers with, closing it. */
    private static String save(DeviceNameActivity screen, String name) {
        ((TextView) screen.findViewById(R.id.tv_device_name)).setText(name);
        screen.findViewById(R.id.titleRight).performClick();
        Screens.idle(300);
        MsgDialogFragment tip = Screens.fragment(screen, MsgDialogFragment.class);
        assertNotNull("no result shown", tip);
        String text = Screens.print("rename " + name, tip.getDialog().getWindow().getDecorView());
        tip.getDialog().findViewById(R.id.tv_ok).performClick();
        Screens.idle(100);
        return text;
    }

    @Test
    public void emptyNameRefusedNewNameWritten() throws Exception {
        String mac = "12:34:56:78:9A:D1";
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.TIAN_QIN, mac);
        settings.findViewById(R.id.tvDevName).performClick();
        DeviceNameActivity screen = Screens.next(settings);
        assertEquals("TianQin", ((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());

        assertTrue(save(screen, "").contains(screen.getString(R.string.edit_device_name_failed)));
        assertTrue(save(screen, "Studio Pods for the long morning run").contains(screen.getString(R.string.edit_device_name_failed))); // 36 bytes
        assertEquals("TianQin", DeviceManager.getInstance().getDeviceInfo(mac).getDeviceName());
        assertTrue(save(screen, "Studio Pods").contains(screen.getString(R.string.edit_device_name_success)));
        DeviceManager.getInstance().init();
        assertEquals("Studio Pods", DeviceManager.getInstance().getDeviceInfo(mac).getDeviceName());
    }
}
