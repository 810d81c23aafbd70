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
 * Job 4, renaming a device: the device name on the settings screen opens the rename screen with
 * the saved name; the device SDK cannot write the new name (no JL earbuds linked), so the screen
 * reports the failure and the saved name stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class DeviceRenameJobTest {

    @Test
    public void renameWithoutDeviceReportsFailureAndKeepsName() throws Exception {
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.XIAO_YOU_PRO, "12:34:56:78:9A:BC");
        settings.findViewById(R.id.tvDevName).performClick();
        DeviceNameActivity screen = Screens.next(settings);
        TextView name = screen.findViewById(R.id.tv_device_name);
        assertEquals("XiaoYou Pro", name.getText().toString());

        name.setText("New Name");
        screen.findViewById(R.id.titleRight).performClick();
        Screens.idle(500);
        MsgDialogFragment tip = Screens.fragment(screen, MsgDialogFragment.class);
        assertNotNull("no result shown", tip);
        assertTrue(Screens.print("rename result", tip.getDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.edit_device_name_failed)));
        DeviceManager.getInstance().init();
        assertEquals("XiaoYou Pro", DeviceManager.getInstance().getDeviceInfo("12:34:56:78:9A:BC").getDeviceName());
    }
}
