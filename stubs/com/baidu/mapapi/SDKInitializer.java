// Stand-in for com.baidu.mapapi.SDKInitializer (the Baidu map SDK, not served by a registry): keeps the privacy consent and the coordinate type; there is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean sAgreePrivacy;
    private static boolean sInitialized;
    private static CoordType sCoordType = CoordType.BD09LL;
    private static Context sContext;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    /** Needs the privacy consent first, as the SDK does. */
    public static void initialize(Context context) {
        if (!sAgreePrivacy) {
            throw new IllegalStateException("please call setAgreePrivacy(context, true) before initialize");
        }
        sContext = context.getApplicationContext();
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }
}
