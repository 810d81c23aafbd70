package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.aiapi.OriginalSoundApi;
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
 * WeChat app; with it installed the stand-in's signed pay data goes to WeChat, whose pay answer makes
 * the screen poll the order, which the stand-in keeps unpaid.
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

        // With WeChat installed (signed with the certificate the SDK checks) and signed in at the stand-in,
        // paying asks for the plan's order; its signed pay data passes the SDK's check and goes to WeChat,
        // and the pay timeout runs. WeChat's success answer then reaches the screen, which polls the
        // order: the stand-in keeps it unpaid, so the screen reports it not paid.
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature((String) cert.get(null))};
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new android.os.Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(app.getPackageManager()).installPackage(weChat);
        com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.store = OriginalSoundApi.getService()
                .thirdPartyLogin("wx34", "1", "Buds", "").execute().body().getData().getToken();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click throttle
        pay.viewBinding.payText.performClick();
        idleUntil(() -> pay.awaitingPayReturn);
        assertTrue(pay.awaitingPayReturn); // the request went out and the pay timeout runs
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.PayEntry", toWeChat.getComponent().getClassName());
        assertEquals(32, toWeChat.getStringExtra("_wxapi_payreq_sign").length());
        assertTrue(pay.loadingDialog.isAdded());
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
