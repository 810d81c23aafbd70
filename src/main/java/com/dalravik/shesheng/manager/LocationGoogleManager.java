/*
 * Collects location fixes and compass azimuth for listeners. startLocation(listener, duration)
 * registers the listener and starts platform updates once for every enabled provider. After
 * duration it removes that listener and stops the updates if no listeners remain. Fixes arrive
 * through platformListener or handleTaskSuccess and are passed on by notifyLocation; started
 * guards against registering the updates twice.
 */
package com.dalravik.shesheng.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.picture.AppHolder;
import app.task.Task;

/**
 * Location for the Google-map find page: fixes from the platform location service (GPS and
 * network) and azimuth readings go to every registered ILocationListener. A timed start stops
 * again after its duration.
 */
public class LocationGoogleManager {

    /**
     * Copy-on-write, so notify loops can run while a timed removal changes the set.
     */
    private final Set<ILocationListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopTask = this::stopLocation;
    private android.location.LocationManager locationManager;
    private boolean started;

    /**
     * A single listener instance, so removeUpdates in stopLocation cancels the requests of every
     * provider at once.
     */
    private final LocationListener platformListener = this::notifyLocation;

    private LocationGoogleManager() {
    }

    public static LocationGoogleManager getInstance() {
        return SingleTon.instance;
    }

    /** A finished location request: its result, when a Location, is passed on. */
    public static void handleTaskSuccess(LocationGoogleManager manager, Task task) {
        // Unsuccessful tasks and results that are not a Location are ignored.
        if (task == null || !task.isSuccessful()) return;
        Object result = task.getResult();
        if (result instanceof Location) manager.notifyLocation((Location) result);
    }

    public static void handleAzimuthChanged(LocationGoogleManager manager, float azimuth) {
        for (ILocationListener l : manager.listeners) l.onDirectChange(azimuth);
    }

    public void addLocationListener(ILocationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeLocationListener(ILocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation(ILocationListener listener, long duration) {
        addLocationListener(listener);
        startLocation();
        handler.postDelayed(() -> {
            removeLocationListener(listener);
            // Updates stop only when the last listener leaves, so a second caller's listener keeps
            // them running past the first caller's duration.
            if (listeners.isEmpty()) {
                stopLocation();
            }
        }, duration);
    }

    @SuppressLint("MissingPermission")
    private void startLocation() {
        // When updates are already running, the new listener only joins the fan-out and gets no
        // last-known fix.
        if (started) return;
        if (locationManager == null) {
            locationManager = (android.location.LocationManager) AppHolder.app.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // Each enabled provider's cached fix is sent at once, so listeners can get up to
                // one immediate fix per provider before live updates.
                if (last != null) notifyLocation(last);
                // Asks for a fix every 2000 ms with no minimum distance, delivered on the main
                // looper.
                locationManager.requestLocationUpdates(provider, 2000, 0, platformListener, Looper.getMainLooper());
            }
            // Set only after every provider has been registered; a SecurityException leaves it
            // false, so a later call tries again.
            started = true;
        } catch (SecurityException e) {
            // no location permission: no fixes
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(stopTask);
        if (!started) return;
        started = false;
        locationManager.removeUpdates(platformListener);
    }

    private void notifyLocation(Location location) {
        for (ILocationListener l : listeners) l.onReceiveLocation(location);
    }

    public abstract static class ILocationListener {
        public void onReceiveLocation(Location location) {
        }

        public void onDirectChange(float direct) {
        }
    }

    private static final class SingleTon {
        private static final LocationGoogleManager instance = new LocationGoogleManager();
    }
}
