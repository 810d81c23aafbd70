/*
 * Constants holder that cannot be instantiated. getCodeString resolves codes 2001 to 2007 to
 * string resources through the given Context.
 */
package com.dalravik.shesheng.data.response;

import android.content.Context;

import com.dalravik.shesheng.R;

/**
 * The own backend's error codes and the text shown for each.
 */
public final class ResponseCode {
    public static final int SUCCESS = 0;
    public static final int USER_ALREADY_REGISTER = 2001;
    public static final int PASSWORD_ERROR = 2002;
    public static final int ACCOUNT_NOT_EXIST = 2003;
    public static final int VCODE_ERROR = 2004;
    public static final int OLD_PASSWORD_ERROR = 2005;
    public static final int NOT_LOGIN = 2006;
    public static final int FORMAT_ERROR = 2007;

    private ResponseCode() {
    }

    /**
     * SUCCESS has no case, so 0 falls to the default like any unknown code. The Context is used
     * only for the seven known codes, so the default path never touches it.
     */
    public static String getCodeString(Context context, int code) {
        switch (code) {
            case USER_ALREADY_REGISTER:
                return context.getString(R.string.user_already_register);
            case PASSWORD_ERROR:
                return context.getString(R.string.password_error);
            case ACCOUNT_NOT_EXIST:
                return context.getString(R.string.account_not_exist);
            case VCODE_ERROR:
                return context.getString(R.string.vcode_error);
            case OLD_PASSWORD_ERROR:
                return context.getString(R.string.old_password_error);
            case NOT_LOGIN:
                return context.getString(R.string.please_login);
            case FORMAT_ERROR:
                return context.getString(R.string.mobile_number_or_email_format_error);
            default:
                // An unknown code comes back as its digits, so 5000 gives the text "5000" and 0
                // gives "0".
                return String.valueOf(code);
        }
    }
}
