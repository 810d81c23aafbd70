/*
 * Drives the account screens in Robolectric against the server that Screens.server() returns. Each
 * UI test starts from loginScreen, which stores policy consent before launching so that the splash
 * forwards to the login screen, and then ticks the agreement box. accountAndCode fills in the
 * account and asks for a code. It then waits until the server has recorded a code for that account
 * and types that code back, so no test hard-codes a code. Outcomes are checked through the
 * selected tab, the next started activity, LoginManager and the user_type preference.
 */
package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.response.LoginResponse;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.FindPasswordActivity;
import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.LoginRegisterActivity;
import com.dalravik.shesheng.ui.dialog.CodePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.selviro.ai.ShadowKey;
import server.StandInServer;

/**
 * Job 9, from the app's start (policy accepted, no user yet: the login screen): register with a
 * code and log in, reset a forgotten password, enter as a visitor; against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class AccountJobTest {
    /**
     * Runs once, before any test in the class. The server it starts is the one that accountAndCode
     * and forgottenPasswordIsReset later reach through Screens.server() to read verification
     * codes.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.server(); // before App starts: the app reads the base URLs once
    }


    /**
     * commit() writes the flag synchronously, so the splash sees consent already given and skips
     * the policy dialog that AppStartTest shows on a first start.
     */
    static LoginRegisterActivity loginScreen() throws Exception {
        Screens.prefs().edit().putBoolean("is_agree_policy", true).commit();
        // The cast to LoginRegisterActivity holds only while no user is logged in; with a stored
        // user the splash leads to the home tabs instead.
        LoginRegisterActivity login = Screens.next(Screens.launch());
        ((CheckBox) login.findViewById(R.id.cb_user_agree_check)).setChecked(true);
        return login;
    }

    /**
     * Sets the text directly, without key events, so the screen's own input handling runs only on
     * the later click.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the account, asks for a code and types the code the stand-in sent. */
    static void accountAndCode(Activity screen, String user) throws Exception {
        StandInServer server = Screens.server();
        type(screen, R.id.etAccount, user);
        // The code request is answered asynchronously, so the next step polls the server until a
        // code exists for this exact account.
        screen.findViewById(R.id.tvGetVCode).performClick();
        Screens.until(() -> server.verificationCode(user) != null);
        type(screen, R.id.etVCode, server.verificationCode(user));
        Screens.idle(1600); // the "code sent" message closes itself (after 1 s, 1.5 s on the account screen)
    }

    /**
     * Tab 1 is selected before typing, and success is read as the screen switching back to tab 0
     * on its own.
     */
    @Test
    public void registerThenLogIn() throws Exception {
        LoginRegisterActivity login = loginScreen();
        TabLayout tabs = login.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        // A different account from the one in forgottenPasswordIsReset, so the two registrations
        // never share an account.
        String user = "13800000001";
        accountAndCode(login, user);
        type(login, R.id.etPwd, "secret1");
        type(login, R.id.etPwdAgain, "secret1");
        login.findViewById(R.id.tv_login).performClick();
        Screens.until(() -> tabs.getSelectedTabPosition() == 0);
        assertEquals("registered: back on the login tab", 0, tabs.getSelectedTabPosition());

        type(login, R.id.etAccount, user);
        type(login, R.id.etPwd, "secret1");
        login.findViewById(R.id.tv_login).performClick();
        // Logging in finishes the login screen. The activity it started must be HomeActivity, and
        // user_type becomes 1, unlike the 0 that visitorEntersHome expects.
        Screens.until(login::isFinishing);
        assertTrue(Screens.next(login) instanceof HomeActivity);
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals(user, LoginManager.getInstance().getUserInfo().getUserName());
        assertEquals(1, Screens.prefs().getInt("user_type", -1));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        // The account is created through UserViewModel rather than the screens. Screens.await
        // hands each call a callback cb and returns what arrives on it, as the LoginResponse cast
        // shows.
        UserViewModel viewModel = new UserViewModel();
        String user = "13800000004";
        StandInServer server = Screens.server();
        Screens.await(cb -> viewModel.sendVerifyCode("86", user, "1", "2", cb));
        Screens.await(cb -> viewModel.registerUser("86", user, server.verificationCode(user), "old111", cb));

        LoginRegisterActivity login = loginScreen();
        login.findViewById(R.id.tvForget).performClick();
        FindPasswordActivity reset = Screens.next(login);
        // Opens the area code picker. Clicking its fourth row (index 3) must change the shown code
        // to +44 before the account is typed.
        reset.findViewById(R.id.tvAreaCode).performClick();
        Screens.idle(100);
        RecyclerView codes = Screens.fragment(reset, CodePickerDialogFragment.class).getDialog().findViewById(R.id.rv_code);
        codes.getChildAt(3).performClick();
        Screens.idle(100);
        assertEquals("+44", ((TextView) reset.findViewById(R.id.tvAreaCode)).getText().toString());
        accountAndCode(reset, user);
        type(reset, R.id.etPwd, "new222");
        type(reset, R.id.etPwdAgain, "new222");
        reset.findViewById(R.id.tv_login).performClick();
        // The message dialog appearing marks the reset answer. The two-second idle then gives the
        // screen time to finish.
        Screens.until(() -> Screens.fragment(reset, MsgDialogFragment.class) != null);
        Screens.idle(2000);
        assertTrue("reset screen still open", reset.isFinishing());
        // Error code 0 on logging in with new222 shows that the new password replaced old111.
        assertEquals(0, ((LoginResponse) Screens.await(cb -> viewModel.login("1", "86", user, "new222", cb))).getErrorCode());
    }

    @Test
    public void visitorEntersHome() throws Exception {
        // Entering as a visitor stores user_type 0.
        LoginRegisterActivity login = loginScreen();
        login.findViewById(R.id.tvVisitor).performClick();
        assertTrue(Screens.next(login) instanceof HomeActivity);
        assertEquals(0, Screens.prefs().getInt("user_type", -1));
    }
}
