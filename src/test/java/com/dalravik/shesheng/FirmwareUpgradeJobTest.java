package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.File;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.dalravik.shesheng.ui.FirmwareUpgradeActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 7, firmware upgrade: the settings screen's firmware row opens the upgrade screen; the
 * earbuds report version 1.0.0 and full buds, the backend offers 1.0.1; the upgrade downloads the
 * file and starts the OTA over the link, which the stand-in earbuds never answer: the screen shows
 * the failure. JL earbuds (TianQin) report firmware 1.0.0 through the device SDK; the OTA SDK hands
 * the downloaded file to them and the screen counts its progress up to the end and shows the
 * success; the earbuds then report 1.0.1, and the screen opened again says it is the latest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class FirmwareUpgradeJobTest {

    /** Taps upgrade on the screen, confirms, and waits (the download runs on its own thread) until the tip shows end. */
    private static void upgrade(FirmwareUpgradeActivity screen, String end) throws InterruptedException {
        TextView tip = screen.findViewById(R.id.tv_upgrade_tip);
        screen.findViewById(R.id.pi_upgrade).performClick();
        Screens.idle(100);
        MsgDialogFragment confirm = Screens.fragment(screen, MsgDialogFragment.class);
        assertNotNull("no upgrade prompt", confirm);
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();
        for (int i = 0; i < 100 && !end.equals(tip.getText().toString()); i++) {
            Thread.sleep(20);
            Screens.idle(200);
        }
        Screens.print("firmware after upgrade", screen.getWindow().getDecorView());
        assertEquals(end, tip.getText().toString());
    }

    @Test
    public void upgradeDownloadsThenFailsWithoutEarbudsAnswer() throws Exception {
        String mac = "12:34:56:78:9A:C2";
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.XIAO_YOU_PRO, mac);
        settings.findViewById(R.id.ll_ota).performClick();
        FirmwareUpgradeActivity screen = Screens.next(settings);
        DeviceControlJobTest.answer(mac, 0x01, 3, 1, 0, 0, 0x02, 2, 80, 80); // version 1.0.0, buds at 80
        TextView tip = screen.findViewById(R.id.tv_upgrade_tip);
        Screens.until(() -> tip.getText().toString().contains("1.0.1"));
        Screens.print("firmware", screen.getWindow().getDecorView());
        assertTrue(tip.getText().toString().contains("1.0.1"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_firmware_version)).getText().toString().endsWith(" 1.0.0"));

        upgrade(screen, screen.getString(R.string.upgrade_failed)); // the OTA request times out
    }

    @Test
    public void jlUpgradeRunsToTheEnd() throws Exception {
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.TIAN_QIN, "12:34:56:78:9A:D7");
        settings.findViewById(R.id.ll_ota).performClick();
        FirmwareUpgradeActivity screen = Screens.next(settings);
        TextView tip = screen.findViewById(R.id.tv_upgrade_tip);
        Screens.until(() -> tip.getText().toString().contains("1.0.1"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_firmware_version)).getText().toString().endsWith(" 1.0.0"));
        upgrade(screen, screen.getString(R.string.upgrade_success));
        assertEquals("100%", ((TextView) screen.findViewById(R.id.tv_upgrade)).getText().toString());

        settings.findViewById(R.id.ll_ota).performClick();
        FirmwareUpgradeActivity again = Screens.next(settings);
        TextView latest = again.findViewById(R.id.tv_upgrade_tip);
        Screens.until(() -> latest.getText().toString().equals(again.getString(R.string.latest_version)));
        assertEquals(again.getString(R.string.latest_version), latest.getText().toString());
        assertTrue(((TextView) again.findViewById(R.id.tv_firmware_version)).getText().toString().endsWith(" 1.0.1"));
    }

    @Test
    public void jlUpgradeShowsFailureWhenTheFileCannotBeSaved() throws Exception {
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.TIAN_QIN, "12:34:56:78:9A:D8");
        settings.findViewById(R.id.ll_ota).performClick();
        FirmwareUpgradeActivity screen = Screens.next(settings);
        TextView tip = screen.findViewById(R.id.tv_upgrade_tip);
        Screens.until(() -> tip.getText().toString().contains("1.0.1"));
        // a folder holds the download's name, so the file cannot be written
        assertTrue(new File(screen.getFilesDir(), "firmware_upgrade_TianQin_2_1.0.1").mkdirs());
        upgrade(screen, screen.getString(R.string.upgrade_failed));
    }
}
