/*
 * One test runs the settings flow from a fresh start. A stored night-mode value must be applied
 * before the home screen shows. The mine tab's About entry and the settings screen's privacy entry
 * each open the web screen, checked by the URL the WebView last loaded. The language picker's
 * choice is checked through the app's current locale.
 */
package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.SettingsActivity;
import com.dalravik.shesheng.ui.WebActivity;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.selviro.ai.ShadowKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.picture.LanguageUtils;

/**
 * Job 15, settings: the stored dark mode applies at start; from the mine tab, About opens its page;
 * the settings screen opens the privacy policy page and switches the app's language to Chinese.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class SettingsJobTest {

    @After
    public void followSystemAgain() {
        // The default night mode is static for the whole JVM, so leaving it on dark would change
        // how screens in later test classes start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void darkModeAboutPolicyAndLanguage() throws Exception {
        // user_type 0 starts the app as a visitor, so no login is needed; a stored night_mode_sp
        // of 2 must come out as MODE_NIGHT_YES.
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 0).putInt("night_mode_sp", 2).commit();
        HomeActivity home = Screens.next(Screens.launch());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        home.findViewById(R.id.menu_mine).performClick();
        Screens.idle(100);

        home.findViewById(R.id.ll_about_app).performClick();
        WebActivity about = Screens.next(home);
        // Both URLs end in lang=en because the app still runs in its default English locale; the
        // change to Chinese comes after.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/web/about?lang=en"));

        home.findViewById(R.id.ll_system_settings).performClick();
        SettingsActivity settings = Screens.next(home);
        settings.findViewById(R.id.ll_privacy_policy).performClick();
        WebActivity policy = Screens.next(settings);
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/web/privacy?lang=en"));

        settings.findViewById(R.id.ll_change_language).performClick();
        Screens.idle(100);
        PickerDialogFragment picker = Screens.fragment(settings, PickerDialogFragment.class);
        ((OptionWheelLayout) picker.getDialog().findViewById(R.id.wheel_option)).b.k(1); // scrolled to Chinese
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        Screens.idle(100);
        // The picker's OK applies the chosen language at once, so the locale is already zh after
        // one idle.
        assertEquals("zh", LanguageUtils.getCurrentLocale().getLanguage());
        Screens.print("settings", settings.getWindow().getDecorView());
    }
}
