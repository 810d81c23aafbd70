package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.WebActivity;
import com.dalravik.shesheng.viewmodel.UserViewModel;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Job 14, store: for a visitor the home screen's store item asks for a login and opens nothing; a
 * user who logged in starts the app again, the start checks the stored login with the backend
 * (stand-in), and the store item opens the shop page for that user in the app's web screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class StoreJobTest {

    @Test
    public void storeItemNeedsLoginThenOpensShop() throws Exception {
        StandInServer server = Screens.server();
        LoginManager.getInstance().setLogin(false);
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 0).commit();
        HomeActivity visitor = Screens.next(Screens.launch());
        visitor.findViewById(R.id.menu_store).performClick();
        assertNull("the store opened without a login", shadowOf(visitor).getNextStartedActivity());
        assertEquals(visitor.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

        UserViewModel account = new UserViewModel();
        String user = "13800000014";
        Screens.await(cb -> account.sendVerifyCode("86", user, "1", "2", cb));
        Screens.await(cb -> account.registerUser("86", user, server.verificationCode(user), "abc123", cb));
        Screens.await(cb -> account.login("1", "86", user, "abc123", cb));
        String token = LoginManager.getInstance().getUserToken();
        LoginManager.getInstance().setLogin(false); // a new start: the login flag lives in memory only
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 1).commit();

        HomeActivity home = Screens.next(Screens.launch());
        Screens.until(() -> LoginManager.getInstance().isLogin());
        home.findViewById(R.id.menu_store).performClick();
        WebActivity web = Screens.next(home);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("https://shop.example/#/?userId=" + user + "&token=" + token, url);
        assertTrue(token.length() > 0);
    }
}
