package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.ui.fragment.DeviceListFragment;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.picture.MacAddressUtils;

/**
 * Job 2, the device list: the device tab lists a saved device (not connected, no earbuds around);
 * its delete button, confirmed, empties the list and the device database. Saved JL earbuds (YunShi
 * Max) are linked by the device SDK when tapped, and deleting them drops the link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class DeviceListJobTest {

    /** Taps delete on the first device of the list and confirms. */
    private static void delete(HomeActivity home, RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Screens.idle(200);
        DeviceListFragment tab = Screens.fragment(home, DeviceListFragment.class);
        MsgDialogFragment confirm = (MsgDialogFragment) tab.getChildFragmentManager().findFragmentByTag(tab.getClass().getSimpleName());
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void savedDeviceIsListedAndDeleted() throws Exception {
        HomeActivity home = DeviceControlJobTest.home(Product.XIAO_YOU, "12:34:56:78:9A:BE");
        RecyclerView list = home.findViewById(R.id.rv_device_list);
        assertEquals(2, list.getAdapter().getItemCount()); // the device and the add row
        assertTrue(Screens.print("device tab", list).contains("XiaoYou"));

        delete(home, list);
        Screens.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        DeviceManager.getInstance().init();
        assertTrue(DeviceManager.getInstance().getDeviceInfoList().isEmpty());
    }

    @Test
    public void jlEarbudsLinkOnTapAndDropOnDelete() throws Exception {
        String mac = "12:34:56:78:9A:D6";
        HomeActivity home = DeviceControlJobTest.home(Product.YUN_SHI_MAX, mac);
        RecyclerView list = home.findViewById(R.id.rv_device_list);
        list.getChildAt(0).findViewById(R.id.ll_device).performClick();
        Screens.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(DeviceSettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue("not linked", DeviceManager.getInstance().getDeviceInfo(mac).isConnected());

        delete(home, list);
        Screens.idle(200);
        assertFalse("link kept after delete", RCSPController.getInstance().isDeviceConnected(MacAddressUtils.getBluetoothDevice(mac)));
    }
}
