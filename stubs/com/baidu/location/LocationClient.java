// Stand-in for com.baidu.location.LocationClient (the Baidu location SDK, not served by a registry): gets fixes from Android's LocationManager (which Robolectric shadows) and hands them to the registered listeners as BDLocation.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Of the option this stub reads only the mode, openGnss, scanSpan and isNeedAddress. Setting
 * coorType, needNewVersionRgc or needDeviceDirect changes nothing here, while the SDK applies them
 * to the fixes it makes with its own location service.
 */
public class LocationClient {
    private static final String TAG = "LocationClient";
    private static boolean sAgreePrivacy;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final List<BDAbstractLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(toBDLocation(location, false));
            if (mOption.scanSpan < 1000) {
                // One fix was asked for.
                stopUpdates();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** Throws until the privacy consent was given, as the SDK does. */
    public LocationClient(Context context) throws Exception {
        if (!sAgreePrivacy) {
            throw new Exception("Please call LocationClient.setAgreePrivacy(true) before creating a LocationClient");
        }
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Starts asking the system for fixes: the last known one first (reported as cached), then the updates
     * of the providers the option allows. Without a provider or the permission the listeners get a fix of
     * type 62 or 167 and a diagnostic message.
     */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        List<String> providers = new ArrayList<>();
        if (mOption.locationMode != LocationClientOption.LocationMode.Battery_Saving && mOption.openGnss) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mOption.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (mLocationManager == null) {
            fail(BDLocation.TypeCriteriaException, "no location service");
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location candidate = mLocationManager.getLastKnownLocation(provider);
                if (candidate != null && (last == null || candidate.getTime() > last.getTime())) {
                    last = candidate;
                }
            }
            if (last != null) {
                report(toBDLocation(last, true));
            }
            boolean requested = false;
            for (String provider : providers) {
                if (mLocationManager.getAllProviders().contains(provider)) {
                    mLocationManager.requestLocationUpdates(provider, Math.max(mOption.scanSpan, 1000), 0f,
                            mSystemListener, Looper.getMainLooper());
                    requested = true;
                }
            }
            if (!requested && last == null) {
                fail(BDLocation.TypeCriteriaException, "no location provider");
            }
        } catch (SecurityException e) {
            fail(BDLocation.TypeServerError, "no location permission: " + e.getMessage());
        }
    }

    public void stop() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        stopUpdates();
    }

    private void stopUpdates() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mSystemListener);
        }
    }

    private void fail(int locType, String message) {
        Log.w(TAG, message);
        BDLocation location = new BDLocation();
        location.setLocType(locType);
        for (BDAbstractLocationListener listener : mListeners) {
            mHandler.post(() -> {
                listener.onLocDiagnosticMessage(locType, 0, message);
                listener.onReceiveLocation(location);
            });
        }
    }

    private void report(BDLocation location) {
        for (BDAbstractLocationListener listener : mListeners) {
            mHandler.post(() -> listener.onReceiveLocation(location));
        }
    }

    /** Coordinates stay as the system gives them (WGS84); the type says so. */
    private BDLocation toBDLocation(Location location, boolean cached) {
        BDLocation result = new BDLocation();
        if (cached) {
            result.setLocType(BDLocation.TypeCacheLocation);
        } else if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            result.setLocType(BDLocation.TypeGpsLocation);
        } else {
            result.setLocType(BDLocation.TypeNetWorkLocation);
        }
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        result.setRadius(location.getAccuracy());
        result.setDirection(location.getBearing());
        // This is fixed whatever setCoorType was given. The SDK converts each fix into the system
        // the option names (gcj02 by default), so a caller asking for gcj02 or bd09ll still gets
        // unconverted coordinates here.
        result.setCoorType("wgs84");
        result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime())));
        // The address text comes from Android's Geocoder, which may be absent or fail, so addrStr
        // can stay null even with isNeedAddress set. The SDK fills it from its own reverse
        // geocoding.
        if (mOption.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                    result.setAddrStr(addresses.get(0).getAddressLine(0));
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.w(TAG, "no address for the fix: " + e.getMessage());
            }
        }
        return result;
    }
}
