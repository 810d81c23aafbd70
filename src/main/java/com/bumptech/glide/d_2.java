package com.bumptech.glide;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the usage-pay web page (the quota dialogs' confirm, and the usage rows of the user info
 * screen when authorized). The page starts on the pay site's user page, the page
 * WebViewChromeClient (kind 1) recognizes as the first one. The pay site's base address is a
 * placeholder; the system property shesheng.pay.base overrides it.
 */
public final class d_2 {
    public static final String USER_PAGE = "/pay/#/pages/user/index";

    private d_2() {
    }

    public static void b(Activity activity) {
        if (activity == null) {
            return;
        }
        String url = System.getProperty("shesheng.pay.base", "https://pay.example") + USER_PAGE;
        Intent intent = new Intent().setClassName(activity, "com.selviro.ai.ui.WebMsUsagePayActivity");
        intent.putExtra("url", url);
        intent.putExtra("is_day_and_night", true);
        activity.startActivity(intent);
    }
}
