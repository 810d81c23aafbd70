/*
 * Handles the answer to a trial quota grant request. When the grant counts as done, it sets the
 * preference named by trialKey to true and then calls u() on the usage manager. Any other outcome,
 * including a network failure, is only logged and leaves the preference untouched.
 */
package com.selviro.ai.manager;

import com.selviro.ai.data.response.GrantTrialQuotaResponse;

import app.audio.LogUtil;
import quota.TrialQuotaListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import config.AnalyticsConfig;

public final class GrantTrialQuotaCallback implements Callback {

    public final androidx.recyclerview.widget.i usageManager;
    public final TrialQuotaListener listener;
    /**
     * Preference key that is set to true once this grant counts as done.
     */
    public final String trialKey;

    public GrantTrialQuotaCallback(androidx.recyclerview.widget.i usageManager, TrialQuotaListener listener, String trialKey) {
        this.usageManager = usageManager;
        this.listener = listener;
        this.trialKey = trialKey;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        com.umeng.analytics.pro.a0_2.v(t, new StringBuilder("Grant trial quota onFailure: "), "UserUsageManager");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.raw().isSuccessful() && response.body() != null) {
            GrantTrialQuotaResponse body = ((GrantTrialQuotaResponse) response.body());
            LogUtil.logInfo("UserUsageManager", "Grant trial quota response: code=" + body.getCode() + ", msg=" + body.getMsg());
            GrantTrialQuotaResponse.Data data = body.getData();
            // Three outcomes count as done: data reports delivery, or the body code is 104004, or
            // it is 104002. In each case the flag is written before usageManager.u() runs.
            if ((data != null && data.isIs_delivered())
                    || body.getCode() == 104004
                    || body.getCode() == 104002) {
                AnalyticsConfig.getInstance().putBoolean(trialKey, true);
                LogUtil.logInfo("UserUsageManager", "Trial quota granted successfully, saved to SP");
                usageManager.u();
            } else {
                LogUtil.logWarn("UserUsageManager", "Grant trial quota failed: " + body.getMsg());
            }
        } else {
            LogUtil.logError("UserUsageManager", "Grant trial quota failed: " + response);
        }
    }
}
