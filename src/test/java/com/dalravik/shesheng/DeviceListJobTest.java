package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.viewmodel.DeviceListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 2, the device list (the device tab's view model): a paired device saved the way the add flow
 * saves it is listed (not connected, no earbuds around); deleting it empties the list and the
 * device database.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListJobTest {

    @Test
    public void savedDeviceIsListedAndDeleted() throws Exception {
        DeviceInfo info = new DeviceInfo();
        info.setMac("12:34:56:78:9A:BE");
        info.setDeviceName("My XiaoYou");
        info.setProductId(Product.XIAO_YOU.getProductId());
        DeviceManager.getInstance().addDevice(info);
        DeviceManager.getInstance().saveDevice(info);

        DeviceListViewModel viewModel = new DeviceListViewModel();
        viewModel.getDeviceListLiveData();
        viewModel.getDeviceList();
        Screens.until(() -> viewModel.getDeviceListLiveData().getValue() != null);
        List<DeviceListItem> list = viewModel.getDeviceListLiveData().getValue();
        assertEquals(1, list.size());
        assertEquals("My XiaoYou", list.get(0).getDeviceName());
        assertTrue(!list.get(0).isConnected());

        viewModel.deleteDevice(info.getMac());
        Screens.until(() -> viewModel.getDeviceListLiveData().getValue().isEmpty());
        assertTrue(viewModel.getDeviceListLiveData().getValue().isEmpty());
        DeviceManager.getInstance().init();
        assertTrue(DeviceManager.getInstance().getDeviceInfoList().isEmpty());
    }
}
