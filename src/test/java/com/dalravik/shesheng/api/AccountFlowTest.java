package com.dalravik.shesheng.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.LoginResponse;
import com.dalravik.shesheng.data.response.ResponseCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.picture.AppHolder;
import server.StandInServer;

/**
 * The companion app's account flow through its own service (YinpageApi / YinpageService) against
 * the backend stand-in: a verification code is sent, the account is registered with it, and
 * logging in returns a session for that account. Only the network layer is under test, so a plain
 * Application stands in for App; the service's interceptor reads the session from the app's
 * preferences through AppHolder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFlowTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        AppHolder.app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerWithCodeThenLogIn() throws Exception {
        YinpageService service = YinpageApi.create();
        String user = "flow@example.com";

        CommonResponse sent = service.sendVerifyCode("86", user, "1", "2").execute().body();
        assertEquals(0, sent.getErrorCode());
        String code = server.verificationCode(user);
        assertNotNull(code);

        CommonResponse wrongCode = service.registerUser("86", user, "x" + code, "pw1").execute().body();
        assertEquals(ResponseCode.VCODE_ERROR, wrongCode.getErrorCode());
        assertEquals(0, service.registerUser("86", user, code, "pw1").execute().body().getErrorCode());

        assertEquals(ResponseCode.PASSWORD_ERROR, service.login("1", "86", user, "pw2").execute().body().getErrorCode());
        LoginResponse login = service.login("1", "86", user, "pw1").execute().body();
        assertEquals(0, login.getErrorCode());
        assertFalse(login.getData().getToken().isEmpty());
        assertEquals(user, login.getData().getUserInfo().getUserName());
    }
}
