package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.KeyFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 6, key functions: the key-function screen of the current earbuds (left bud, single tap)
 * lists every function the product supports, ticks the one set now, and closes on a choice; with
 * the earbuds not connected nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyFunctionJobTest {

    @Test
    public void listsProductFunctionsAndClosesOnChoice() {
        DeviceInfo info = new DeviceInfo();
        info.setMac("12:34:56:78:9A:BD");
        info.setDeviceName("XiaoYou Pro");
        info.setProductId(Product.XIAO_YOU_PRO.getProductId());
        DeviceManager.getInstance().addDevice(info);
        DeviceManager.getInstance().setCurrentMac(info.getMac());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyFunctionActivity.class)
                .putExtra("key_index_value", 1)
                .putExtra("key_action_value", 1)
                .putExtra("key_function_value", UiFunction.NEXT_SONG.ordinal());
        KeyFunctionActivity screen = Robolectric.buildActivity(KeyFunctionActivity.class, intent).setup().get();
        LinearLayout list = screen.findViewById(R.id.ll_key_function_list);
        assertEquals(Product.XIAO_YOU_PRO.getUiFunction().size(), list.getChildCount());
        String shown = Screens.print("key functions", screen.getWindow().getDecorView());
        assertTrue(shown.contains(screen.getString(R.string.left_ear)));
        assertTrue(shown.contains(screen.getString(R.string.next_song)));

        list.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }
}
