package com.dalravik.shesheng;

import static org.junit.Assert.assertTrue;

import com.dalravik.shesheng.ui.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15, About (opened from the Mine tab): the screen shows the app's version name and code.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

    @Test
    public void showsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String shown = Screens.print("about", about.getWindow().getDecorView());
        assertTrue(shown.contains(about.getString(R.string.app_version_name, "1.0.54")));
        assertTrue(shown.contains(about.getString(R.string.app_version_code, "100054")));
    }
}
