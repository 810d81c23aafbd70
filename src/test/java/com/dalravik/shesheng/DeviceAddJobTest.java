/*
 * Tests the add-device flow from the device tab. addScreen first meets every precondition:
 * Bluetooth on, the GPS provider on, both permission sets granted, and consent with a visitor
 * user_type. It then opens home, taps the last row of the device list and returns the add screen.
 * One test checks that opening the screen registers a BLE scan callback. The other adds a scan
 * result before the screen opens, so the scan reports it. It then taps the listed earbuds and
 * checks that the screen finishes and that DeviceManager has the device saved and current.
 */
package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.constant.Constant;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.DeviceAddActivity;
import com.dalravik.shesheng.ui.HomeActivity;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 1, adding a device: on the device tab (Bluetooth and location on, permissions granted) the
 * add row opens the add screen, which starts a BLE scan; with no earbuds around nothing is listed.
 * JL earbuds (TianQin) that advertise are listed, and a tap links them through the device SDK and
 * saves them as the current device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class DeviceAddJobTest {

    /** The add screen, opened from the device tab's add row. */
    private static DeviceAddActivity addScreen() throws Exception {
        // Enabled Bluetooth and GPS plus granted permissions let the add screen start scanning
        // without asking the user first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS_V31);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 0).commit();
        HomeActivity home = Screens.next(Screens.launch());
        RecyclerView list = home.findViewById(R.id.rv_device_list);
        // The add row is the list's last child; with no saved devices it is the only row.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Screens.idle(100);
        DeviceAddActivity add = Screens.next(home);
        assertTrue("add screen not opened", add != null);
        Screens.idle(300);
        return add;
    }

    @Test
    public void addRowOpensScanScreen() throws Exception {
        DeviceAddActivity add = addScreen();
        Screens.print("add device", add.getWindow().getDecorView());
        // A non-empty callback list on the shadow scanner means the screen started a BLE scan.
        assertFalse("no BLE scan started",
                shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void advertisingJlEarbudsAreLinkedAndSaved() throws Exception {
        String mac = "12:34:56:78:9A:D4";
        // manufacturer data: brand 1, product id, the classic address, not connected
        byte[] adv = {14, (byte) 0xFF, 0x34, 0x12, 1, 0, (byte) Product.TIAN_QIN.getProductId(), 0,
                0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xD4, 0};
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The scan result is registered before addScreen opens the screen, so the screen's scan
        // delivers it. The advertising address ends in D5, while the device is expected under mac
        // (D4), so the saved address comes from the advertised data.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("12:34:56:78:9A:D5"), ScanRecord.parseFromBytes(adv), -50, 0));
        DeviceAddActivity add = addScreen();
        RecyclerView list = add.findViewById(R.id.rv_scan_device_list);
        assertTrue(Screens.print("add device", list).contains("TianQin"));
        list.getChildAt(0).performClick();
        // Linking happens on the tap; the idle gives it time to finish the screen before the
        // check.
        Screens.idle(300);
        assertTrue("add screen still open", add.isFinishing());
        // init runs before the lookup, so DeviceManager answers from the device saved by the tap.
        DeviceManager.getInstance().init();
        DeviceInfo saved = DeviceManager.getInstance().getDeviceInfo(mac);
        assertTrue("earbuds not saved", saved != null && saved.getProductId() == Product.TIAN_QIN.getProductId());
        assertEquals(mac, DeviceManager.getInstance().getCurrentMac());
    }
}
