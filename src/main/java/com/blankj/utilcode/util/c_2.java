package com.blankj.utilcode.util;

/** JSON parsing under the callers' name: a(json) = the parsed value (null for empty input). */
public final class c_2 {
    private c_2() {
    }

    public static Object a(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GsonUtils.fromJson(json, Object.class);
    }
}
