/*
 * Keeps one shared LocationManager that runs a Baidu LocationClient and a device orientation
 * sensor, and passes their readings to registered listeners. A caller starts location with a
 * listener, optionally with a delay after which that listener is removed and location stops if no
 * listener remains. startLocation builds the client and the AzimuthSensor once, then starts both
 * if the client is not already running. Client results arrive in onReceiveLocation, are filtered
 * by location type and sent to every listener; azimuth readings reach the same listeners through
 * mOrientationListener and dispatchDirect. All these paths share the one listener set.
 */
package com.dalravik.shesheng.manager;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import android.app.Application;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.picture.AppHolder;
import app.picture.LogUtils;
import camera.AzimuthListener;
import camera.AzimuthSensor;

public class LocationManager extends BDAbstractLocationListener {

    private static final String TAG = "LocationManager";

    /**
     * Copy-on-write so the delayed removal task can drop a listener while notifyLocation or
     * notifyDirect is iterating; each loop walks a snapshot taken when it began.
     */
    private final Set<ILocationListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Bound to the main looper, so the timed removal posted by startLocation(listener, duration)
     * runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable stopTask = this::stopLocation;
    private LocationClient mLocationClient;
    private AzimuthSensor mOrientationUtil;
    /**
     * Forwards each azimuth from AzimuthSensor to every listener as onDirectChange.
     */
    private final AzimuthListener mOrientationListener = azimuth -> dispatchDirect(this, azimuth);

    private LocationManager() {
    }

    public static void stopListening(LocationManager manager, ILocationListener listener) {
        manager.removeListenerAfterTimeout(listener);
    }

    public static void dispatchDirect(LocationManager manager, float direct) {
        manager.notifyDirect(direct);
    }

    public static LocationManager getInstance() {
        return LocationManager.Singleton.getInstance();
    }

    private void removeListenerAfterTimeout(ILocationListener iLocationListener) {
        removeLocationListener(iLocationListener);
    }

    private void notifyDirect(float azimuth) {
        for (ILocationListener l : listeners) {
            l.onDirectChange(azimuth);
        }
    }

    private void notifyLocation(BDLocation location) {
        for (ILocationListener l : listeners) {
            l.onReceiveLocation(location);
        }
    }

    public void addLocationListener(ILocationListener listener) {
        // Null is ignored, and a listener added twice is stored once, so it gets each update only
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {
        super.onConnectHotSpotMessage(s, i);
        LogUtils.info(TAG, "onConnectHotSpotMessage s = " + s + " i =" + i);
    }

    @Override
    public void onLocDiagnosticMessage(int i, int i1, String s) {
        LogUtils.error(TAG, "onLocDiagnostic Message  locType=" + i + "code=" + i1 + s);
    }

    @Override
    public void onReceiveLocString(String s) {
        super.onReceiveLocString(s);
        LogUtils.info(TAG, "onReceiveLocString = " + s);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        LogUtils.info(TAG, "onReceiveLocation = " + bdLocation);
        if (bdLocation != null) {
            int locType = bdLocation.getLocType();
            // Only these three location types reach listeners; any other type is logged above and
            // dropped here.
            if (locType != 61 && locType != 161 && locType != 66) {
                return;
            }
            this.notifyLocation(bdLocation);
        }
    }

    @Override
    public void onReceiveVdrLocation(BDLocation bdLocation) {
        super.onReceiveVdrLocation(bdLocation);
        LogUtils.info(TAG, "onReceiveVdrLocation = " + bdLocation);
    }

    public void removeLocationListener(LocationManager.ILocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Both callbacks have empty bodies, so a subclass overrides only the ones it needs.
     */
    public static abstract class ILocationListener {
        public void onReceiveLocation(BDLocation location) {
        }

        public void onDirectChange(float direct) {
        }
    }

    public static final class Singleton {
        /**
         * Created once when Singleton is first initialised, so every getInstance call returns the
         * same object.
         */
        private static final LocationManager instance;

        static {
            instance = new LocationManager();
        }

        private Singleton() {
        }

        public static LocationManager getInstance() {
            return instance;
        }
    }

    public void startLocation(LocationManager.ILocationListener listener) {
        // A null listener returns before anything starts, so location never starts without a
        // listener.
        if (listener == null) return;
        this.addLocationListener(listener);
        this.startLocation();
    }

    /**
     * After the delay in milliseconds the task removes the listener, and it stops location only
     * when no listener remains. stopLocation does not cancel this task.
     */
    public void startLocation(LocationManager.ILocationListener listener, long duration) {
        startLocation(listener);
        // Example: with duration 10000 this listener is removed ten seconds later; if another
        // listener was added meanwhile, the set is not empty and location keeps running.
        handler.postDelayed(() -> {
            stopListening(this, listener);
            if (listeners.isEmpty()) {
                stopLocation();
            }
        }, duration);
    }

    private void startLocation() {
        LogUtils.info(TAG, "startLocation");
        // The client is built only once and then reused; on an exception the error is logged, and
        // if the client was never assigned it stays null and the block below starts nothing.
        if (this.mLocationClient == null) {
            try {
                Application app = AppHolder.app;
                mLocationClient = new LocationClient(app);
                LocationClientOption option = new LocationClientOption();
                //地址信息
                option.setIsNeedAddress(true);
                option.setNeedNewVersionRgc(true);
                //高精度定位
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setOpenGnss(true);
                option.setCoorType("bd09ll");
                option.setScanSpan(2000);
                option.setNeedDeviceDirect(true);
                mLocationClient.setLocOption(option);
                // Registers this object with the client so the overridden callbacks above receive
                // its results.
                mLocationClient.registerLocationListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error(TAG, "startLocation exception！");
            }
        }
        if (mLocationClient != null) {
            if (this.mOrientationUtil == null) {
                Application app = AppHolder.app;
                AzimuthSensor azimuthSensor = new AzimuthSensor();
                azimuthSensor.context = app;
                mOrientationUtil = azimuthSensor;
                azimuthSensor.listener = this.mOrientationListener;
            }
            // Sensor registration is inside this branch, so a call made while the client is
            // already running only adds the listener and does not register the sensor again.
            if (!mLocationClient.isStarted()) {
                LogUtils.info(TAG, "start location");
                mLocationClient.start();
                AzimuthSensor orientationUtil = this.mOrientationUtil;
                // "sensor" is the system service name that returns a SensorManager.
                SensorManager sensorManager = (SensorManager) orientationUtil.context.getSystemService("sensor");
                orientationUtil.sensorManager = sensorManager;
                if (sensorManager != null) {
                    // type 3 is the orientation sensor
                    orientationUtil.sensor = sensorManager.getDefaultSensor(3);
                }
                Sensor sensor = orientationUtil.sensor;
                // On a device without this sensor, listeners still get locations but no direction
                // changes.
                if (sensor != null) {
                    orientationUtil.sensorManager.registerListener(orientationUtil, sensor, 2);
                }
            }
        }

    }

    public void stopLocation() {
        LogUtils.info(TAG, "stopLocation");
        if (mLocationClient != null) {
            handler.removeCallbacks(stopTask);
            // The client and sensor objects are kept, so a later startLocation restarts them
            // without rebuilding.
            mLocationClient.stop();
        }
        if (mOrientationUtil != null) {
            mOrientationUtil.sensorManager.unregisterListener(mOrientationUtil);
        }
    }


}
