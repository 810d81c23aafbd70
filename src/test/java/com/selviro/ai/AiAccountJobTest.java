package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selviro.ai.constant.Key;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.TagRegistryHolder;
import com.selviro.ai.manager.UserSessionHolder;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.store.SessionStore;
import server.StandInServer;

/**
 * Job 33: the AI account screens against the own-backend stand-in: register with the code the
 * stand-in sent, then log in with the same account from the login screen (its code picked in the
 * country row), edit the email and phone, have codes sent to retrieve (after a refused number) and edit the password, delete
 * the account, then log in by WeChat and have a code sent to bind a phone; each sent code starts its
 * screen's countdown. The passwords are sent keyed with the service key; this test's key is a
 * made-up one (ShadowKey's empty key sends none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AiAccountJobTest.ShadowTestKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class AiAccountJobTest {

    @Test
    public void registerThenLogInFromTheScreens() throws Exception {
        StandInServer server = StandInServer.shared();
        Application context = RuntimeEnvironment.getApplication();
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(context);
        String user = "13900000033";

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(context, RegisterActivity.class)).setup().get();
        register.viewBinding.accountInput.setText(user);
        assertCountdown(register.viewBinding.getCodeText); // ActionDispatcher 28
        assertNotNull("no code sent", server.verificationCode(user));
        register.viewBinding.codeInput.setText(server.verificationCode(user));
        register.viewBinding.passwordInput.setText("secret33");
        register.viewBinding.confirmPasswordInput.setText("secret33");
        register.viewBinding.agreementCheck.setChecked(true);
        register.viewBinding.registerButton.performClick();
        idleUntil(() -> server.verificationCode(user) == null);
        assertTrue("registration not answered: " + (register.messageDialog == null ? null : register.messageDialog.message), server.verificationCode(user) == null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        login.viewBinding.llCountryCode.performClick(); // the country-code picker (LoginClickListener 3)
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView codes = (androidx.recyclerview.widget.RecyclerView) login.countryCodeDialog.binding.second;
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 2000);
        codes.getChildAt(1).performClick(); // Hong Kong
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+852", login.viewBinding.countryCodeInput.getText().toString());
        assertFalse(login.countryCodeDialog.isAdded());
        login.viewBinding.etPhone.setText(user);
        login.viewBinding.etVerifyCode.setText("secret33");
        login.viewBinding.cbToggle.setChecked(true);
        login.viewBinding.nextBtn.performClick();
        idleUntil(login::isFinishing);
        assertTrue("login did not finish: " + (login.mDialogFragment == null ? null : login.mDialogFragment.message), login.isFinishing());
        assertTrue(UserSessionHolder.session.loggedIn);
        assertEquals(user, SessionStore.getInstance().userInfo.getUserName());
        assertTrue(context.getSharedPreferences("shared_preferences_ai", 0).getString("user_info", "").contains(user));

        // A restart restores the saved user; its refresh signs in the session startAIHome's forced login reads
        PlaybackStrategy.LOW_PRIORITY.loggedIn = false;
        FeatureAi.getInstance().enableUserModule(true).setForceLogin(true).init(context);
        idleUntil(() -> PlaybackStrategy.LOW_PRIORITY.loggedIn);
        shadowOf(context).clearNextStartedActivities();
        FeatureAi.getInstance().startAIHome();
        assertEquals(AIHomeActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        FeatureAi.getInstance().enableUserModule(false).setForceLogin(false);

        // Edit email: the code the stand-in mailed, then the new email reaches the session
        String email = "u33@example.com";
        EditEmailActivity editEmail = Robolectric.buildActivity(EditEmailActivity.class, new Intent(context, EditEmailActivity.class)).setup().get();
        editEmail.viewBinding.emailInput.setText(email);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        editEmail.viewBinding.getCodeText.performClick(); // get code (UiActionTask 5)
        idleUntil(() -> !editEmail.viewBinding.getCodeText.isEnabled()); // sent: its countdown runs
        assertTrue("submit disabled", editEmail.viewBinding.submitText.isEnabled());
        editEmail.viewBinding.codeInput.setText(server.verificationCode(email));
        editEmail.viewBinding.submitText.performClick(); // submit (EditEmailClickListener 1)
        idleUntil(() -> email.equals(PlaybackStrategy.LOW_PRIORITY.getUserInfo().getEmail()));
        assertEquals(email, PlaybackStrategy.LOW_PRIORITY.getUserInfo().getEmail());

        // Edit phone: "get code" has a code sent and starts the countdown
        EditPhoneActivity editPhone = Robolectric.buildActivity(EditPhoneActivity.class, new Intent(context, EditPhoneActivity.class)).setup().get();
        editPhone.viewBinding.phoneInput.setText("13900000034");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editPhone.viewBinding.tvSendCode.performClick(); // UiActionTask 7
        idleUntil(() -> !editPhone.viewBinding.sendCodeButton.isEnabled());
        assertTrue(server.verificationCode("13900000034") != null && !editPhone.viewBinding.sendCodeButton.isEnabled());
        // Retrieve and edit password: a sent code starts each screen's countdown (ActionDispatcher 29, 21)
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class, new Intent(context, RetrievePasswordActivity.class)).setup().get();
        retrieve.viewBinding.accountInput.setText("13900000099"); // no such account: refused, the button stays usable
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        retrieve.viewBinding.getCodeText.performClick();
        idleUntil(() -> retrieve.viewBinding.getCodeText.isEnabled());
        assertTrue(server.verificationCode("13900000099") == null && retrieve.viewBinding.getCodeText.isEnabled());
        retrieve.viewBinding.accountInput.setText(user); // the number corrected: a code on the same screen
        assertCountdown(retrieve.viewBinding.getCodeText);
        EditPasswordActivity editPassword = Robolectric.buildActivity(EditPasswordActivity.class, new Intent(context, EditPasswordActivity.class)).setup().get();
        editPassword.viewBinding.etAccount.setText(user);
        assertCountdown(editPassword.viewBinding.tvSendCode);

        // The profile shows the signed-in user's uid as Client ID; deleting the account from it signs the session out
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent(context, UserInfoActivity.class)).setup().get();
        assertEquals("Client ID is not the user's uid", PlaybackStrategy.LOW_PRIORITY.getUserInfo().getUid(),
                profile.binding.tvClientId.getText().toString());
        new app.callback2.UserInfoDialogListener(profile, 1).onConfirm();
        idleUntil(() -> !PlaybackStrategy.LOW_PRIORITY.loggedIn);
        assertFalse(PlaybackStrategy.LOW_PRIORITY.loggedIn);

        // WeChat login: WeChat hands WXEntryActivity the auth code; the stand-in answers the token and
        // the user info, the backend signs the new user in, who is asked to bind a phone
        RuntimeEnvironment.setQualifiers("zh-rCN");
        FeatureAi.getInstance().setWeChatParam("wx-stand-in", "wx-secret");
        LoginActivity wx = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        ((java.util.Set) TagRegistryHolder.tagRegistry.listeners).add(wx.wxCallbackListener); // the WeChat button's step (no WeChat app here)
        SendAuth.Resp denied = new SendAuth.Resp(); // the user refuses: the screen says so (n_2 3)
        denied.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(denied);
        idleUntil(() -> wx.mDialogFragment != null && wx.mDialogFragment.isAdded());
        assertEquals("\u5fae\u4fe1\u7528\u6237\u62d2\u7edd\u6388\u6743", wx.mDialogFragment.message);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code-33";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(auth);
        idleUntil(wx::isFinishing);
        assertTrue("WeChat login did not finish", wx.isFinishing() && SessionStore.getInstance().userInfo.getOpenId().startsWith("o"));
        Intent bind = shadowOf(wx).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        bindPhone.viewBinding.etPhone.setText("13900000035");
        assertCountdown(bindPhone.viewBinding.tvGetCode); // ActionDispatcher 18
    }

    @Implements(value = Key.class, isInAndroidSdk = false)
    public static class ShadowTestKey extends ShadowKey {
        @Implementation
        protected static String getServiceKey() {
            return "test-service-key";
        }
    }

    /** Taps a screen's get-code button: the code is sent and its countdown runs on the button. */
    private static void assertCountdown(android.widget.TextView getCode) throws InterruptedException {
        String counting = getCode.getContext().getString(R.string.get_auth_code_time, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        getCode.performClick();
        idleUntil(() -> getCode.getText().toString().startsWith(counting));
        assertTrue("no countdown: " + getCode.getText(), getCode.getText().toString().startsWith(counting));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
