/*
 * Static helpers that start screens: an external browser, the in-app web screen with a title and
 * url, the agreement and privacy pages in the device language, and the shop web screen. Every
 * helper builds an Intent and starts it on the given context.
 */
package com.dalravik.shesheng.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.ui.ShopWebActivity;
import com.dalravik.shesheng.ui.WebActivity;

import java.util.Locale;

import app.picture.LanguageUtils;
import app.picture.LogUtils;
import app.picture.StringUtils;

public class AppUtil {
    public static final String TAG = "AppUtil";

    public static void jumpWebBrowser(Context context, String str) {
        // A null or empty url returns without starting anything.
        if (StringUtils.isNullOrEmpty(str)) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        try {
            // Only ActivityNotFoundException is caught, so when no installed app handles the uri
            // the call logs and returns.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.error(TAG, "jumpWebBrowser Exception");
        }
    }

    /**
     * The extras go under the keys "title" and "url", the same keys used by the agreement and
     * privacy helpers.
     */
    public static void jumpInnerWeb(Context context, String str, String str2) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", str);
        intent.putExtra("url", str2);
        context.startActivity(intent);
    }

    public static void jumpUserAgreement(Context context) {
        String str;
        Intent intent = new Intent(context, WebActivity.class);
        Locale locale = LanguageUtils.getLocale(context);
        // Only the language code is compared, so zh_CN, zh_TW or any other Chinese locale gets the
        // lang=zh page, and every other language gets lang=en.
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            //中文
            str = "https://app.vendor.example/index.php/home/web/serviceAgree?lang=zh";
        } else {
            //英文
            str = "https://app.vendor.example/index.php/home/web/serviceAgree?lang=en";
        }
        intent.putExtra("title", context.getString(R.string.app_user_agreement));
        intent.putExtra("url", str);
        context.startActivity(intent);
    }

    public static void jumpPrivacyPolicy(Context context) {
        String str;
        Intent intent = new Intent(context, WebActivity.class);
        Locale locale = LanguageUtils.getLocale(context);
        // The same language rule as the agreement page picks the privacy page variant.
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            //中文
            str = "https://app.vendor.example/index.php/home/web/privacy?lang=zh";
        } else {
            //英文
            str = "https://app.vendor.example/index.php/home/web/privacy?lang=en";
        }
        intent.putExtra("title", context.getString(R.string.app_privacy_policy));
        intent.putExtra("url", str);
        context.startActivity(intent);
    }

    public static void jumpShopWeb(Context context, String str) {
        Intent intent = new Intent(context, ShopWebActivity.class);
        // Only a url extra is set, with no title, unlike the WebActivity launches.
        intent.putExtra("url", str);
        context.startActivity(intent);
    }
}
