package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.constant.Constant;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.DeviceFindActivity;
import com.dalravik.shesheng.ui.HomeActivity;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8, find device: the find button of a saved device on the device tab (location on,
 * permissions granted) opens the find screen with the device's name and address and, once the phone
 * has a fix, the distance in metres to where the earbuds were last recorded; with the earbuds not
 * connected its ring switch only says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class DeviceFindJobTest {

    @Test
    public void findButtonOpensFindScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        HomeActivity home = DeviceControlJobTest.home(Product.XIAO_YOU, "12:34:56:78:9A:BF");
        DeviceInfo saved = DeviceManager.getInstance().getDeviceInfo("12:34:56:78:9A:BF");
        saved.setLatitude("22.54"); // where the earbuds were last recorded
        saved.setLongitude("113.95");
        DeviceManager.getInstance().saveDevice(saved);
        RecyclerView list = home.findViewById(R.id.rv_device_list);
        list.getChildAt(0).findViewById(R.id.iv_find).performClick();
        DeviceFindActivity screen = Screens.next(home);
        assertNotNull("find screen not opened", screen);
        String shown = Screens.print("find device", screen.getWindow().getDecorView());
        assertTrue(shown.contains("XiaoYou") && shown.contains("12:34:56:78:9A:BF"));
        Location here = new Location(LocationManager.GPS_PROVIDER); // the phone, 0.003 degrees (about 334 m) north
        here.setLatitude(22.543);
        here.setLongitude(113.95);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Screens.idle(200);
        assertEquals("333m", ((TextView) screen.findViewById(R.id.tvDistance)).getText().toString());
        screen.findViewById(R.id.swPlay).performClick();
        Screens.idle(200);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertNull("rang with the earbuds not connected", shadowOf(audio).getLastAudioFocusRequest());
        assertEquals(screen.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
    }
}
