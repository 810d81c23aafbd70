package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.DeviceNameActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4, renaming a device: the rename screen shows the current device's saved name; with the
 * earbuds not connected the new name cannot be written to them, so the screen reports the
 * failure and the saved name stays.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRenameJobTest {

    @Test
    public void renameWithoutDeviceReportsFailureAndKeepsName() {
        DeviceInfo info = new DeviceInfo();
        info.setMac("12:34:56:78:9A:BC");
        info.setDeviceName("Old Name");
        info.setProductId(Product.TIAN_QIN.getProductId());
        DeviceManager.getInstance().addDevice(info);
        DeviceManager.getInstance().saveDevice(info);
        DeviceManager.getInstance().setCurrentMac(info.getMac());

        DeviceNameActivity screen = Robolectric.buildActivity(DeviceNameActivity.class).setup().get();
        Screens.idle(200);
        TextView name = screen.findViewById(R.id.tv_device_name);
        assertEquals("Old Name", name.getText().toString());

        name.setText("New Name");
        screen.findViewById(R.id.titleRight).performClick();
        Screens.idle(500);
        MsgDialogFragment tip = Screens.fragment(screen, MsgDialogFragment.class);
        assertNotNull("no result shown", tip);
        assertTrue(Screens.print("rename result", tip.getDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.edit_device_name_failed)));
        DeviceManager.getInstance().init();
        assertEquals("Old Name", DeviceManager.getInstance().getDeviceInfo(info.getMac()).getDeviceName());
    }
}
