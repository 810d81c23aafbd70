/*
 * Handles the answer to a device usage request. A successful response with a device block becomes
 * one DeviceUsageInfo, built from the device, usage, threshold and billing parts of the body. That
 * object is stored in the holder's map under the device's MAC. Failed calls, non-2xx responses,
 * empty bodies and bodies without data or device are only logged, and nothing is stored for them.
 */
package com.selviro.ai.manager;

import com.selviro.ai.data.DeviceUsageInfo;
import com.selviro.ai.data.response.UsageInfoResponse;

import app.audio.LogUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;

public final class DeviceUsageCallback implements Callback {

    /**
     * The shown code casts this object's c field to a HashMap and writes each fetched
     * DeviceUsageInfo into it, keyed by MAC.
     */
    public final androidx.recyclerview.widget.i holder;

    public DeviceUsageCallback(androidx.recyclerview.widget.i holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        com.umeng.analytics.pro.a0_2.v(t, new StringBuilder("getDeviceUsage onFailure: "), "UserUsageManager");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The raw OkHttp response must have a 2xx status and Retrofit must have parsed a body;
        // either failing logs one generic error.
        if (response.raw().isSuccessful() &&
                response.body() != null) {
            UsageInfoResponse body = ((UsageInfoResponse) response.body());
            UsageInfoResponse.Data data = body.getData();
            // A body with no data or no device block logs the server's code and message and leaves
            // the map unchanged.
            if (data != null && data.getDevice() != null) {
                LogUtil.logInfo("UserUsageManager", "User usage fetched " + data);
                int deviceId = data.getDevice().getDeviceId();
                String macId = data.getDevice().getMac();
                String deviceName = data.getDevice().getDeviceName();
                int durationUsage = data.getUsage().getDurationUsage();
                int tokenUsage = data.getUsage().getTokenUsage();
                int photoUsage = data.getUsage().getPhotoUsage();
                int durationMax = data.getThreshold().getDurationThreshold();
                int tokenMax = data.getThreshold().getTokenThreshold();
                int photoMax = data.getThreshold().getPhotoThreshold();
                int billingModel = data.getBilling().getBillingModel();
                long licenseExpiresAt = data.getBilling().getLicenseExpiresAt();
                // The finished object goes into the map under macId, so a later fetch for the same
                // MAC replaces the earlier entry instead of adding a second one.
                DeviceUsageInfo usageInfo = new DeviceUsageInfo(deviceId, macId, deviceName,
                        durationUsage, tokenUsage, photoUsage,
                        durationMax, tokenMax, photoMax,
                        billingModel, licenseExpiresAt);
                ((HashMap) holder.c).put(macId, usageInfo);
            } else {
                LogUtil.logError("UserUsageManager", "getDeviceUsage code=" + body.getCode() + ", msg=" + body.getMsg());
            }
        } else {
            LogUtil.logError("UserUsageManager", "getDeviceUsage response not successful");
        }
    }
}
