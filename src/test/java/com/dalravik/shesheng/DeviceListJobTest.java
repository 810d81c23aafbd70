package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.ui.fragment.DeviceListFragment;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 2, the device list: the device tab lists a saved device (not connected, no earbuds around);
 * its delete button, confirmed, empties the list and the device database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class DeviceListJobTest {

    @Test
    public void savedDeviceIsListedAndDeleted() throws Exception {
        HomeActivity home = DeviceControlJobTest.home(Product.XIAO_YOU, "12:34:56:78:9A:BE");
        RecyclerView list = home.findViewById(R.id.rv_device_list);
        assertEquals(2, list.getAdapter().getItemCount()); // the device and the add row
        assertTrue(Screens.print("device tab", list).contains("XiaoYou"));

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Screens.idle(200);
        DeviceListFragment tab = Screens.fragment(home, DeviceListFragment.class);
        MsgDialogFragment confirm = (MsgDialogFragment) tab.getChildFragmentManager().findFragmentByTag(tab.getClass().getSimpleName());
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();
        Screens.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        DeviceManager.getInstance().init();
        assertTrue(DeviceManager.getInstance().getDeviceInfoList().isEmpty());
    }
}
