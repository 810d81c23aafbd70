package com.dalravik.shesheng;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.constant.Constant;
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
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class DeviceAddJobTest {

    @Test
    public void addRowOpensScanScreen() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS_V31);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 0).commit();
        HomeActivity home = Screens.next(Screens.launch());
        RecyclerView list = home.findViewById(R.id.rv_device_list);
        list.getChildAt(list.getChildCount() - 1).performClick();
        Screens.idle(100);
        DeviceAddActivity add = Screens.next(home);
        assertTrue("add screen not opened", add != null);
        Screens.idle(300);
        Screens.print("add device", add.getWindow().getDecorView());
        assertFalse("no BLE scan started",
                shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }
}
