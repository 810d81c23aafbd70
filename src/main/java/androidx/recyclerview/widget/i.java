package androidx.recyclerview.widget;

import android.content.SharedPreferences;

import com.selviro.ai.data.DeviceUsageInfo;
import com.selviro.ai.data.response.UsageInfoResponse;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.DeviceUsageCallback;
import com.selviro.ai.manager.PlaybackStrategy;

import java.util.HashMap;

import app.aiapi.ApiClient;
import app.audio.LogUtil;
import config.AnalyticsConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user usage manager (RecyclerHolder.instance): the gate in front of the AI features that
 * spend quota. It keeps the last usage the server reported per device (c: MAC -> DeviceUsageInfo,
 * filled by DeviceUsageCallback after /api/device/getDeviceUsage and by UsageUploadCallback after a
 * usage report). A feature runs only while the device's use of the feature's
 * quota is below its threshold: time for the listening features, tokens for chat and text
 * translation (5, 6, 10), pictures for drawing (7). Without a known usage it asks the server first;
 * no answer, or a spent quota, refuses the feature (task.onActivate); an allowed one runs task.onDeactivate.
 */
public final class i {
    private static final String TAG = "UserUsageManager";
    private static final String ACCOUNT_KEY = "payment_user_account";

    public final int kind;
    /** MAC -> DeviceUsageInfo, the last usage the server reported for each device. */
    public final HashMap c = new HashMap();

    public i(int kind) {
        this.kind = kind;
    }

    /** The account token kept under "payment_user_account" ("" when none is stored). */
    public static String x(String storedAccount) {
        return storedAccount == null ? "" : storedAccount.trim();
    }

    /** Keeps the signed-in user's account for the usage and payment requests; null forgets it. */
    public static void F(UserInfo user) {
        AnalyticsConfig config = AnalyticsConfig.getInstance();
        String account = user == null ? null : user.getUuid();
        if (account == null || account.isEmpty()) {
            config.remove(ACCOUNT_KEY);
        } else {
            config.putString(ACCOUNT_KEY, account);
        }
    }

    /** Runs task when the quota of feature is not spent (see the class comment). */
    public void request(int feature, PlaybackStrategy task) {
        check(feature, task);
    }

    public void runTask(int feature, PlaybackStrategy task) {
        check(feature, task);
    }

    public void requestFeature(int feature, PlaybackStrategy task) {
        check(feature, task);
    }

    public void submit(int feature, PlaybackStrategy task) {
        check(feature, task);
    }

    /** Voice translation's press-to-talk start (AsrManagerHolder). */
    public void startAsr(int feature, PlaybackStrategy task) {
        check(feature, task);
    }

    /** Loads the usage once the AI home is ready. */
    public void start() {
        fetch(0, null);
    }

    /** Loads the usage again, e.g. when the AI home comes back. */
    public void refresh() {
        fetch(0, null);
    }

    /** Loads the usage again after the trial quota was granted. */
    public void u() {
        fetch(0, null);
    }

    /** Forgets the known usage (the payment page closed: the next use asks again). */
    public void release() {
        c.clear();
    }

    private void check(int feature, PlaybackStrategy task) {
        DeviceUsageInfo usage = (DeviceUsageInfo) c.get(AuthManagerHolder.instance.deviceMac);
        if (usage == null) {
            fetch(feature, task);
            return;
        }
        answer(task, allows(usage, feature));
    }

    private static boolean allows(DeviceUsageInfo usage, int feature) {
        switch (feature) {
            case 5:
            case 6:
            case 10:
                return usage.getTokenUsage() < usage.getTokenThreshold();
            case 7:
                return usage.getPhotoUsage() < usage.getPhotoThreshold();
            default:
                return usage.getDurationUsage() < usage.getDurationThreshold();
        }
    }

    private void fetch(final int feature, final PlaybackStrategy task) {
        AppConfig appConfig = AppConfigHolder.appConfig;
        final String mac = AuthManagerHolder.instance.deviceMac;
        final DeviceUsageCallback store = new DeviceUsageCallback(this);
        ApiClient.getTrialService().getDeviceUsage(appConfig.token, appConfig.deviceId, appConfig.accessKey, AuthManagerHolder.instance.deviceId)
                .enqueue(new Callback<UsageInfoResponse>() {
                    @Override
                    public void onResponse(Call<UsageInfoResponse> call, Response<UsageInfoResponse> response) {
                        store.onResponse(call, response);
                        DeviceUsageInfo usage = (DeviceUsageInfo) c.get(mac);
                        answer(task, usage != null && allows(usage, feature));
                    }

                    @Override
                    public void onFailure(Call<UsageInfoResponse> call, Throwable t) {
                        store.onFailure(call, t);
                        LogUtil.logError(TAG, "usage request failed for feature " + feature + ": " + t.getMessage());
                        answer(task, false);
                    }
                });
    }

    private static void answer(PlaybackStrategy task, boolean allowed) {
        if (task == null) {
            return;
        }
        // The callers' tasks refuse in onActivate (quota dialog, finish) and go on in onDeactivate.
        if (allowed) {
            task.onDeactivate();
        } else {
            task.onActivate();
        }
    }
}
