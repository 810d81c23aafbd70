package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.dalravik.shesheng.model.DeviceScanModel;
import com.dalravik.shesheng.viewmodel.DeviceScanViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 1, adding a device (the scan screen's view model): scanning starts a BLE scan; with no
 * earbuds around nothing is listed, and connecting a MAC that was never scanned is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddJobTest {

    @Test
    public void scanFindsNothingAndBadMacFails() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DeviceScanViewModel viewModel = new DeviceScanViewModel();
        viewModel.getDeviceListLiveData();
        viewModel.startScan();
        Screens.idle(300);
        assertFalse("no BLE scan started",
                shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        assertTrue(viewModel.getDeviceListLiveData().getValue() == null
                || viewModel.getDeviceListLiveData().getValue().isEmpty());

        AtomicReference<String> result = new AtomicReference<>();
        viewModel.connectDevice("not-a-mac", new DeviceScanModel.IResultCallBack() {
            @Override
            public void NotSupported() {
                result.set("unsupported");
            }

            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onFail() {
                result.set("fail");
            }
        });
        Screens.idle(100);
        assertEquals("fail", result.get());
    }
}
