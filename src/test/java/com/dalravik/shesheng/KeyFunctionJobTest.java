/*
 * Checks key settings on both kinds of earbuds. For SPP earbuds, the test opens the key screen and
 * injects a key-settings frame through the Bluetooth socket's input. It then confirms a pick and
 * checks that new bytes reached the socket's output. For JL earbuds, it checks the functions shown
 * when the screen opens and makes one single-tap pick. It then runs the long-press picker once for
 * each function it offers, checking after every pick that the row shows the chosen item.
 */
package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.dalravik.shesheng.ui.KeySettingActivity;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 6, key functions: the key row of the settings screen opens the key screen; a tap on the
 * single-tap row offers the functions of the product in a picker, and a choice is written. JL
 * earbuds (TianQin) report their factory keys when the screen opens, and each function the picker
 * offers for a row is written and shown as the earbuds then report it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class KeyFunctionJobTest {

    @Test
    public void keyRowOffersProductFunctions() throws Exception {
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.XIAO_YOU_PRO, "12:34:56:78:9A:BD");
        settings.findViewById(R.id.ll_key_setting).performClick();
        KeySettingActivity screen = Screens.next(settings);
        assertNotNull("key screen not opened", screen);
        // answer wraps these four items as the frame 0x07, 4, 0x05, 2, 1, 1: one TLV item of type
        // 0x05 whose two value bytes are 1 and 1.
        DeviceControlJobTest.answer("12:34:56:78:9A:BD", 0x05, 2, 1, 1); // key settings: single tap -> function 1
        screen.findViewById(R.id.llClick1).performClick();
        Screens.idle(200);
        PickerDialogFragment picker = Screens.fragment(screen, PickerDialogFragment.class);
        assertNotNull("no function picker", picker);
        // The sink holds every byte the app has written to the earbuds over this link.
        java.io.PipedInputStream sent = DeviceControlJobTest.link("12:34:56:78:9A:BD").getOutputStreamSink();
        // Earlier commands are skipped, so the check below counts only bytes written after OK;
        // without it, setup traffic alone would pass.
        sent.skip(sent.available());
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        Screens.idle(300);
        assertTrue("no key command sent to the earbuds", sent.available() > 0);
    }

    @Test
    public void jlKeysShownAndPickedFunctionWritten() throws Exception {
        // The level is set on the remote device before settings opens, so it is already in place
        // when the link comes up.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("12:34:56:78:9A:D3")).setBatteryLevel(65); // both buds in
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.TIAN_QIN, "12:34:56:78:9A:D3");
        settings.findViewById(R.id.ll_key_setting).performClick();
        KeySettingActivity screen = Screens.next(settings);
        Screens.idle(200);
        Screens.print("JL keys", screen.getWindow().getDecorView());
        assertEquals(screen.getString(R.string.play_or_pause), ((TextView) screen.findViewById(R.id.tvClick1Function)).getText().toString());
        assertEquals(screen.getString(R.string.previous_song), ((TextView) screen.findViewById(R.id.tvClick2Function)).getText().toString());
        screen.findViewById(R.id.llClick1).performClick();
        Screens.idle(100);
        PickerDialogFragment picker = Screens.fragment(screen, PickerDialogFragment.class);
        ((OptionWheelLayout) picker.getDialog().findViewById(R.id.wheel_option)).b.k(3); // scrolled to next song
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        Screens.idle(300);
        assertEquals(screen.getString(R.string.next_song), ((TextView) screen.findViewById(R.id.tvClick1Function)).getText().toString());

        // Every long-press pick in the loop below is made after this tap on llRight.
        screen.findViewById(R.id.llRight).performClick();
        // offered starts at 1 so the first round runs. Each round then resets it to the wheel's
        // item count, so a wheel of 4 items gives rounds i = 0, 1, 2, 3.
        for (int i = 0, offered = 1; i < offered; i++) { // every function the picker offers
            screen.findViewById(R.id.llLongPress).performClick();
            Screens.idle(100);
            // Each tap on the row opens a new dialog, so the picker is looked up again every
            // round.
            picker = Screens.fragment(screen, PickerDialogFragment.class);
            WheelView wheel = ((OptionWheelLayout) picker.getDialog().findViewById(R.id.wheel_option)).b;
            offered = wheel.getItemCount();
            wheel.k(i);
            picker.getDialog().findViewById(R.id.tv_ok).performClick();
            Screens.idle(300);
            // The expected text comes from the same wheel the pick was made on, so the check holds
            // for whichever functions the product offers.
            assertEquals("right long press", wheel.j(i).toString(), ((TextView) screen.findViewById(R.id.tvLongPressFunction)).getText().toString());
        }
    }
}
