package com.dalravik.shesheng.constant;

import java.util.Locale;

/**
 * Values the own backend expects in its requests.
 */
public final class ApiConstant {
    /** lang sent with sendVerify: the text of the code message. */
    public static final int LANGUAGE_CHINESE = 1;
    public static final int LANGUAGE_ENGLISH = 2;

    private ApiConstant() {
    }

    public static int getLanguageCode(String language) {
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("zh") ? LANGUAGE_CHINESE : LANGUAGE_ENGLISH;
    }

    public static int getLanguageCode(Locale locale) {
        return getLanguageCode(locale == null ? null : locale.getLanguage());
    }
}
