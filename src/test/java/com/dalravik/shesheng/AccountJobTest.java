package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.LoginResponse;
import com.dalravik.shesheng.manager.AppPreferences;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import retrofit2.Call;
import retrofit2.Response;
import server.StandInServer;

/**
 * Job 9, account: the login screen's view model sends a code, registers with it and logs in
 * against the backend stand-in; the session (token, user) is kept by LoginManager in the app's
 * preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }


    @Test
    public void registerThenLogInKeepsSession() throws Exception {
        UserViewModel viewModel = new UserViewModel();
        String user = "13800000001";
        assertEquals(0, ((CommonResponse) Screens.await(cb -> viewModel.sendVerifyCode("86", user, "1", "2", cb))).getErrorCode());
        String code = server.verificationCode(user);
        assertNotNull(code);
        assertEquals(0, ((CommonResponse) Screens.await(cb -> viewModel.registerUser("86", user, code, "secret1", cb))).getErrorCode());

        LoginResponse login = (LoginResponse) Screens.await(cb -> viewModel.login("1", "86", user, "secret1", cb));
        assertEquals(0, login.getErrorCode());
        assertTrue(LoginManager.getInstance().isLogin());
        assertFalse(LoginManager.getInstance().getUserToken().isEmpty());
        assertEquals(user, LoginManager.getInstance().getUserInfo().getUserName());
        assertEquals(LoginManager.getInstance().getUserToken(),
                AppPreferences.getInstance().first.getString("user_token", ""));
    }
}
