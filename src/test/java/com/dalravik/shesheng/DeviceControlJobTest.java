package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.viewmodel.DeviceViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3, device control (the control screens' view model) for SPP earbuds (ChipType.BT): with the
 * earbuds not linked it reports them disconnected and no noise-cancelling mode.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlJobTest {

    @Test
    public void unlinkedEarbudsReportDisconnected() throws Exception {
        DeviceInfo info = new DeviceInfo();
        info.setMac("12:34:56:78:9A:C1");
        info.setProductId(Product.XIAO_MENG_PRO.getProductId());
        DeviceManager.getInstance().addDevice(info);
        DeviceManager.getInstance().setCurrentMac(info.getMac());

        DeviceViewModel viewModel = new DeviceViewModel();
        viewModel.getConnectStateLiveData();
        viewModel.getAncModeLiveData();
        viewModel.getConnectStatus();
        Screens.until(() -> viewModel.getConnectStateLiveData().getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.getConnectStateLiveData().getValue());
        // nothing reports a noise-cancelling mode either
        assertNull(viewModel.getAncModeLiveData().getValue());
    }
}
