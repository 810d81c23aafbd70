package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.aiapi.OriginalSoundApi;
import app.callback.CallbackDispatcher;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Job 34: the authorised-device list loads from the own-backend stand-in; the payment screen,
 * started with the intent a device row builds, shows the stand-in's plans, and paying needs the
 * WeChat app (not installed here); WeChat's pay answer makes the screen poll the order, which the
 * stand-in keeps unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class AuthPayJobTest {

    @Test
    public void deviceListLoadsAndPaymentShowsPlans() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);

        AuthDeviceListActivity devices = Robolectric.buildActivity(AuthDeviceListActivity.class,
                new Intent(app, AuthDeviceListActivity.class)).setup().get();
        idleUntil(() -> devices.deviceViewModel.state.d() != null);
        assertEquals(View.VISIBLE, devices.viewBinding.emptyView.getVisibility());

        Intent intent = new Intent(app, AuthPayActivity.class);
        intent.putExtra("device_name", "Buds");
        intent.putExtra("device_mac", "AA:BB:CC:DD:EE:01");
        AuthPayActivity pay = Robolectric.buildActivity(AuthPayActivity.class, intent).setup().get();
        idleUntil(() -> pay.selectedChargeInfo != null);
        assertEquals("2", pay.selectedChargeInfo.getChargeId());
        pay.viewBinding.thirdCard.performClick();
        assertEquals("4", pay.selectedChargeInfo.getChargeId());

        pay.viewBinding.agreementCheckBox.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        pay.viewBinding.payText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pay.getString(2131821828), ShadowToast.getTextOfLatestToast());

        // Signed in at the stand-in, the step after the install check asks for the plan's order; WeChat
        // is missing, so the request is not sent. WeChat's success answer then reaches the screen, which
        // polls the order: the stand-in keeps it unpaid, so the screen reports it not paid.
        com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.store = OriginalSoundApi.getService()
                .thirdPartyLogin("wx34", "1", "Buds", "").execute().body().getData().getToken();
        pay.viewModel.getPayData("4", "1", pay.deviceBid, pay.devicePid, pay.deviceMac, pay.deviceName,
                new CallbackDispatcher(15, pay));
        idleUntil(pay.messageDialog::isAdded);
        pay.messageDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        com.tencent.mm.opensdk.modelpay.PayResp answer = new com.tencent.mm.opensdk.modelpay.PayResp();
        answer.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(answer);
        for (int i = 0; i < 40 && !pay.messageDialog.isAdded(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the poll runs 30 s
            Thread.sleep(50);
        }
        assertEquals(pay.getString(R.string.label_for_auth_failed_request), pay.messageDialog.message);

        // Signed in, leaving the screen offers the discounted plans once: the offer is kept for the user
        com.selviro.ai.data.response.UserInfo user = new com.google.gson.Gson()
                .fromJson("{\"uid\":\"u34\"}", com.selviro.ai.data.response.UserInfo.class);
        com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.setUserInfo(user);
        com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.loggedIn = true;
        pay.viewBinding.backImage.performClick();
        assertTrue(app.getSharedPreferences("shared_preferences_ai", 0).getBoolean("user_discount" + "u34".hashCode(), false));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
