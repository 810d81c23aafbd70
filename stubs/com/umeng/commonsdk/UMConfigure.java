// Stand-in for com.umeng.commonsdk.UMConfigure (the current Umeng analytics SDK, not served by a registry; the old jars lack preInit and onEventObject): keeps the app key and channel; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String sAppKey;
    private static String sChannel;
    private static boolean sPreInit;
    private static boolean sInit;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
        sPreInit = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (appKey != null) {
            sAppKey = appKey;
        }
        if (channel != null) {
            sChannel = channel;
        }
        sInit = true;
    }

    public static boolean isInit() {
        return sInit;
    }

    public static boolean isPreInit() {
        return sPreInit;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static String getChannel() {
        return sChannel;
    }
}
