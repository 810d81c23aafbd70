/*
 * Handles the reply to one usage upload. A network failure is only logged. An HTTP success with a
 * body and an accepted code queues follow-up work on UsageStatisticsManager.executor for the
 * uploaded records. When that reply also carries data, the reported device usage is stored in
 * RecyclerHolder.instance keyed by MAC. Any other code, a failed HTTP status or an empty body is
 * logged and nothing else happens.
 */
package com.selviro.ai.manager;

import com.selviro.ai.data.DeviceUsageInfo;
import com.selviro.ai.data.response.UsageReportingResponse;

import app.audio.LogUtil;

import java.util.HashMap;
import java.util.List;

public final class UsageUploadCallback implements retrofit2.Callback {
    public final UsageStatisticsManager manager;
    /**
     * The records this upload sent; they are passed on to the follow-up task.
     */
    public final List records;

    public UsageUploadCallback(UsageStatisticsManager manager, List list) {
        this.manager = manager;
        this.records = list;
    }

    @Override // retrofit2.Callback
    public final void onFailure(retrofit2.Call call, Throwable error) {
        com.umeng.analytics.pro.a0_2.v(error, new StringBuilder("Upload failed: "), "UsageStatisticsManager");
    }

    @Override // retrofit2.Callback
    public final void onResponse(retrofit2.Call call, retrofit2.Response httpResponse) {
        UsageReportingResponse bodyData;
        List list = this.records;
        if (httpResponse.isSuccessful() && (bodyData = (UsageReportingResponse) httpResponse.body()) != null) {
            int code = bodyData.getCode();
            // Codes 200 and 105007 to 105010 are accepted; any other code stops here after logging
            // the code and message.
            if (code != 105007 && code != 105008 && code != 105009 && code != 105010 && code != 200) {
                LogUtil.logError("UsageStatisticsManager", com.umeng.analytics.pro.a0_2.j(code, "Upload failed with code: ", ", msg: ") + bodyData.getMsg());
                return;
            }
            // Queued before data is checked, so it runs even when the reply has no data.
            UsageStatisticsManager.executor.execute(new androidx.appcompat.app.n_2(this, 21, list));
            UsageReportingResponse.Data data = bodyData.getData();
            if (data != null) {
                androidx.recyclerview.widget.i usageStore = RecyclerHolder.instance;
                // device, usage, threshold and billing are read without null checks, so data must
                // carry all four.
                int deviceId = data.getDevice().getDeviceId();
                String mac = data.getDevice().getMac();
                String deviceName = data.getDevice().getDeviceName();
                int durationUsage = data.getUsage().getDurationUsage();
                int tokenUsage = data.getUsage().getTokenUsage();
                int photoUsage = data.getUsage().getPhotoUsage();
                int durationThreshold = data.getThreshold().getDurationThreshold();
                int tokenThreshold = data.getThreshold().getTokenThreshold();
                int photoThreshold = data.getThreshold().getPhotoThreshold();
                int billingModel = data.getBilling().getBillingModel();
                long licenseExpiresAt = data.getBilling().getLicenseExpiresAt();
                usageStore.getClass();
                // A later reply for the same MAC replaces the earlier entry in the map.
                DeviceUsageInfo deviceUsageInfo = new DeviceUsageInfo(deviceId, mac, deviceName, durationUsage, tokenUsage, photoUsage, durationThreshold, tokenThreshold, photoThreshold, billingModel, licenseExpiresAt);
                ((HashMap) usageStore.c).put(mac, deviceUsageInfo);
                return;
            }
            return;
        }
        LogUtil.logError("UsageStatisticsManager", "Upload response not successful");
    }
}
