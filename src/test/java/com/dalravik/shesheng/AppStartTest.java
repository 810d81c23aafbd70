/*
 * Covers the two ways the start can go, each from Robolectric's fresh App and the manifest's
 * launcher activity. With empty prefs the splash shows the policy dialog. Agreeing stores
 * is_agree_policy, finishes the splash and leads to the login screen. With consent and user_type
 * already stored, the splash leads to HomeActivity, whose three-page pager follows the bottom bar.
 * Screens.print dumps each screen's views along the way.
 */
package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.LoginRegisterActivity;
import com.dalravik.shesheng.ui.dialog.PolicyDialogFragment;
import com.dalravik.shesheng.ui.fragment.DeviceListFragment;
import com.dalravik.shesheng.ui.fragment.MineFragment;
import com.dalravik.shesheng.ui.fragment.WhiteNoiseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.selviro.ai.ShadowKey;

/**
 * The app's start: Robolectric creates App (the manifest's Application) and launches the
 * manifest's launcher activity. A first start shows the policy dialog; accepting it leads a new
 * user to the login screen. A returning user lands on the home tabs. Each screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class AppStartTest {

    @Test
    public void firstStartAcceptsPolicyThenShowsLogin() throws Exception {
        // Confirms that the manifest's Application class, not a plain one, backs the test, so the
        // start logic under test really runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = Screens.launch();
        Screens.print("launcher", splash.getWindow().getDecorView());

        // The dialog is found among the splash's fragments. A null result means the first-start
        // check did not fire.
        PolicyDialogFragment policy = Screens.fragment((FragmentActivity) splash, PolicyDialogFragment.class);
        assertNotNull("policy dialog not shown on first start", policy);
        Dialog dialog = policy.getDialog();
        Screens.print("policy dialog", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.bt_agree).performClick();
        // Gives the splash time to save consent and move on before the prefs and the finishing
        // state are checked.
        Screens.idle(1500);

        assertTrue(Screens.prefs().getBoolean("is_agree_policy", false));
        assertTrue(splash.isFinishing());
        Activity next = Screens.next(splash);
        assertTrue(next instanceof LoginRegisterActivity);
        Screens.print("next screen", next.getWindow().getDecorView());
    }

    @Test
    public void returningUserLandsOnHomeTabs() throws Exception {
        // Consent plus user_type 0, the value a visitor gets in AccountJobTest, is enough for a
        // returning user.
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 0).commit();
        Activity splash = Screens.launch();
        HomeActivity home = Screens.next(splash);
        assertNotNull("no screen after the splash", home);
        Screens.idle(500);
        ViewPager2 pager = home.findViewById(R.id.vp_home);
        BottomNavigationView bottomBar = home.findViewById(R.id.bottom_navigation_view);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertNotNull(Screens.fragment(home, DeviceListFragment.class));
        // Selecting the white noise item must move the pager to page 1.
        bottomBar.setSelectedItemId(R.id.menu_white_noise);
        Screens.idle(200);
        assertEquals(1, pager.getCurrentItem());
        bottomBar.setSelectedItemId(R.id.menu_mine);
        Screens.idle(200);
        // Checked after both tabs have been selected, when the white noise and mine fragments are
        // both present next to DeviceListFragment.
        assertNotNull(Screens.fragment(home, WhiteNoiseListFragment.class));
        assertNotNull(Screens.fragment(home, MineFragment.class));
        Screens.print("home (mine tab)", home.getWindow().getDecorView());
    }
}
