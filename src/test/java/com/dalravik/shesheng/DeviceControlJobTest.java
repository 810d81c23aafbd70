package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.PipedInputStream;
import java.lang.reflect.Field;

/**
 * Job 3, device control: a returning user with saved SPP earbuds (ChipType.BT) taps them on the
 * device tab; the link opens (Robolectric's Bluetooth socket stands in for the earbuds) and the
 * settings screen stays up, shows the battery the earbuds report and sends the noise-cancelling
 * mode tapped. JL earbuds (TianQin) are linked by the device SDK: the screen shows the battery
 * their Bluetooth device reports, the noise cancelling they switch to when tapped, and their sport mode
 * (music, shown as entertainment), which a pick switches: opened again, the screen shows the earbuds' new mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class DeviceControlJobTest {

    /** The device tab of the home screen, with one saved device of the product. */
    static HomeActivity home(Product product, String mac) throws Exception {
        DeviceInfo info = new DeviceInfo();
        info.setMac(mac);
        info.setDeviceName(product.getProductName());
        info.setProductId(product.getProductId());
        DeviceManager.getInstance().addDevice(info);
        DeviceManager.getInstance().saveDevice(info);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 0).commit();
        HomeActivity home = Screens.next(Screens.launch());
        Screens.idle(300);
        return home;
    }

    /** From the device tab, taps the saved device and returns the settings screen it opens. */
    static DeviceSettingsActivity settings(Product product, String mac) throws Exception {
        HomeActivity home = home(product, mac);
        RecyclerView list = home.findViewById(R.id.rv_device_list);
        list.getChildAt(0).findViewById(R.id.ll_device).performClick();
        Screens.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        DeviceSettingsActivity screen = Screens.next(home);
        assertNotNull("device settings not opened", screen);
        Screens.idle(300);
        assertTrue("settings closed: earbuds reported disconnected", !screen.isFinishing());
        return screen;
    }

    /** The earbuds' end of the SPP link the app opened (Robolectric's socket). */
    static ShadowBluetoothSocket link(String mac) throws Exception {
        Field socket = DefaultDeviceCommManager.class.getDeclaredField("socket");
        socket.setAccessible(true);
        return shadowOf((BluetoothSocket) socket.get(DeviceManager.getInstance().getDeviceCommManager(mac)));
    }

    /** The earbuds answer: one device-info frame (command 0x07) of TLV items. */
    static void answer(String mac, int... items) throws Exception {
        byte[] frame = new byte[items.length + 2];
        frame[0] = 0x07;
        frame[1] = (byte) items.length;
        for (int i = 0; i < items.length; i++) frame[i + 2] = (byte) items[i];
        link(mac).getInputStreamFeeder().write(frame);
        link(mac).getInputStreamFeeder().flush(); // wakes the link's reader at once
        for (int i = 0; i < 20; i++) { // the link's reader thread posts to the main looper
            Thread.sleep(10);
            Screens.idle(10);
        }
    }

    @Test
    public void settingsFromDeviceTabSendsAncMode() throws Exception {
        DeviceSettingsActivity screen = settings(Product.XIAO_MENG_PRO, "12:34:56:78:9A:C1");
        answer("12:34:56:78:9A:C1", 0x02, 2, 75, 0x80 | 40); // battery: left 75, right 40 charging
        assertTrue(Screens.print("device settings", screen.getWindow().getDecorView()).contains("75"));
        PipedInputStream sent = link("12:34:56:78:9A:C1").getOutputStreamSink();
        sent.skip(sent.available());
        screen.findViewById(R.id.ivAnc).performClick();
        Screens.idle(100);
        assertTrue("no ANC command sent to the earbuds", sent.available() > 0);
    }

    @Test
    public void jlEarbudsReportBatteryAndSwitchModes() throws Exception {
        String mac = "12:34:56:78:9A:D0";
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).setBatteryLevel(65);
        DeviceSettingsActivity screen = settings(Product.TIAN_QIN, mac);
        assertTrue(Screens.print("JL device settings", screen.getWindow().getDecorView()).contains("65"));
        assertTrue("earbuds' mode (off) not shown", screen.findViewById(R.id.ivOff).isSelected());
        screen.findViewById(R.id.ivAnc).performClick();
        Screens.idle(100);
        assertTrue("earbuds did not switch to noise cancelling", screen.findViewById(R.id.ivAnc).isSelected());
        assertEquals("earbuds' sport mode not shown", screen.getString(R.string.scene_entertainment),
                ((TextView) screen.findViewById(R.id.tvMode)).getText().toString());
        screen.findViewById(R.id.llModeSetting).performClick();
        Screens.idle(100);
        PickerDialogFragment picker = Screens.fragment(screen, PickerDialogFragment.class);
        ((OptionWheelLayout) picker.getDialog().findViewById(R.id.wheel_option)).b.k(2); // scrolled to sleep
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        Screens.idle(100);
        DeviceSettingsActivity again = Robolectric.buildActivity(DeviceSettingsActivity.class, screen.getIntent()).setup().get();
        Screens.idle(300);
        assertEquals("earbuds did not switch to sleep", screen.getString(R.string.scene_sleep),
                ((TextView) again.findViewById(R.id.tvMode)).getText().toString());
    }
}
