package com.umeng.analytics.pro;

import android.util.Log;

import java.util.List;

/**
 * The app's shared one-line helpers, gathered into this class by the minifier: string joins,
 * short log lines, digit arithmetic and list steps.
 */
public final class a0_2 {

    private a0_2() {
    }

    /** Adds (digit - zero) * factor to sum, e.g. b('7', 48, 10, 2000) = 2070. */
    public static int b(int digit, int zero, int factor, int sum) {
        return (digit - zero) * factor + sum;
    }

    /** Adds item to list and returns the next index (index + step). */
    public static int c(Object item, List list, Object unused, int index, int step) {
        list.add(item);
        return index + step;
    }

    /** The element fromEnd places before the end of list: d(1, list) is the last one. */
    public static Object d(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /** prefix followed by value, e.g. e(7, "0") = "07". */
    public static String e(int value, String prefix) {
        return prefix + value;
    }

    /** text followed by value, built with the given starting capacity. */
    public static String f(int capacity, String text, int value) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }

    /** before + value + after, e.g. j(404, "code: ", ", msg: ") = "code: 404, msg: ". */
    public static String j(int value, String before, String after) {
        return before + value + after;
    }

    /** A builder holding first then second, for the caller to append to. */
    public static StringBuilder k(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /** A builder holding first, second and third, for the caller to append to. */
    public static StringBuilder l(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    /** Logs text followed by value at debug level under tag. */
    public static void n(int value, String text, String tag) {
        Log.d(tag, text + value);
    }

    /** Appends the exception's message to message and logs it as an error under tag. */
    public static void r(Throwable error, StringBuilder message, String tag) {
        message.append(error.getMessage());
        Log.e(tag, message.toString());
    }

    /** Appends the failure to message and logs it as an error under tag. */
    public static void v(Throwable error, StringBuilder message, String tag) {
        message.append(error);
        Log.e(tag, message.toString());
    }
}
