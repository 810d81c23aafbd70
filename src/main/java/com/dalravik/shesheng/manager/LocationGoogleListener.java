/*
 * Forwards task-success and azimuth-change callbacks to static handlers on LocationGoogleManager,
 * passing the manager given at construction, so one object can serve as both listeners.
 */
package com.dalravik.shesheng.manager;

import camera.AzimuthListener;

import app.task.OnSuccessListener;
import app.task.Task;

public final class LocationGoogleListener implements OnSuccessListener, AzimuthListener {
    public final LocationGoogleManager locationManager;

    public LocationGoogleListener(LocationGoogleManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onSuccess(Task task) {
        LocationGoogleManager.handleTaskSuccess(locationManager, task);
    }

    @Override
    public void onAzimuthChanged(float azimuth) {
        LocationGoogleManager.handleAzimuthChanged(locationManager, azimuth);
    }
}
