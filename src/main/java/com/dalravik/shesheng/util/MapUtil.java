package com.dalravik.shesheng.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Opens a navigation app at a point, and formats distances for display.
 */
public class MapUtil {

    /** The coordinate system of a point handed to jumpMapApp. */
    public enum CoordType {
        BD09("bd09ll"),
        GCJ02("gcj02"),
        WGS84("wgs84");

        private final String value;

        CoordType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Opens the app named by packageName with a navigation/marker intent at (longitude, latitude).
     * Returns false when the app is not installed.
     */
    public static boolean jumpMapApp(Context context, String packageName, double longitude, double latitude, CoordType coordType) {
        if (context == null) return false;
        String uri;
        switch (packageName) {
            case "com.baidu.BaiduMap":
                uri = String.format(Locale.ENGLISH, "baidumap://map/marker?location=%f,%f&coord_type=%s&title=&src=%s",
                        latitude, longitude, coordType.getValue(), context.getPackageName());
                break;
            case "com.autonavi.minimap":
                uri = String.format(Locale.ENGLISH, "androidamap://viewMap?sourceApplication=%s&lat=%f&lon=%f&dev=0",
                        context.getPackageName(), latitude, longitude);
                break;
            case "com.tencent.map":
                uri = String.format(Locale.ENGLISH, "qqmap://map/marker?marker=coord:%f,%f&referer=%s",
                        latitude, longitude, context.getPackageName());
                break;
            default:
                uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f", latitude, longitude, latitude, longitude);
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Distances below 1 km in whole metres ("850m"), above in km with one decimal ("1.2km"). */
    public static String formatDistance(float meters) {
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.ENGLISH, "%.1fkm", meters / 1000f);
    }
}
