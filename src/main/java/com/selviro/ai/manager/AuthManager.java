/*
 * Keeps this device's licence state both in fields and in AnalyticsConfig preferences, and sends
 * the licence requests. checkAuth is the entry point. It trusts a cached licence that isAuth finds
 * unexpired and then tries the trial grant. Otherwise it asks the server for this device's licence
 * directly when a salt and key list are cached, or goes through the key store first.
 * activateByCode and activateByDevice both end in startAuth, which posts the binding request.
 * startAuth and getLicenseFromDeviceId refuse an empty deviceId, and every preference key derives
 * from it, so setDeviceId comes first.
 */
package com.selviro.ai.manager;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.i;

import app.callback2.ActivityRef;
import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher;
import app.callback2.HomeCardRunnable;
import app.callback2.HomeMenuRunnable;

import app.aiapi.LicenseApiHolder;
import app.audio.LogUtil;
import app.binding.CountryCodeBinding;
import app.chat.AiMessageBinding;
import app.config.AIConstants;
import app.payment.PaymentHelper;
import app.aiapi.ApiClient;
import app.picture.AppContext;
import app.picture.LoginUtils;
import app.picture.LogUtils;
import app.picture.StringUtils2;
import config.AnalyticsConfig;

import com.selviro.ai.R;
import com.selviro.ai.data.AuthCodeLimit;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AuthManager {
    /**
     * Raw set of ActivityRef entries that notifyListeners walks; each ref's action picks which
     * screen gets refreshed.
     */
    public final HashSet listeners;
    public String deviceId;
    /** Same value as deviceId (kept in step by setDeviceId); the name q_2 reads. */
    public String deviceMac = "";
    /**
     * Licence string last loaded by isAuth or written by saveLicense; it stays empty until then.
     */
    public String license;
    public int licenseType;
    public int callTransType;  // 通话转换开关
    /**
     * Starts at 1, the same default isAuth uses when no platform value is cached.
     */
    public int aiPlatform;
    /**
     * Persisted under "license_expires" plus deviceId's hashCode, not under a LogUtils key.
     */
    public int cacheExpires;
    /**
     * bid, pid and licenseCode are the stored activation parameters that activateByDevice resends;
     * all must be non-empty.
     */
    public String bid;
    public String pid;
    public String licenseCode;
    /**
     * Selects the verification path. States 1 and 3 allow device activation, and states 2 and 3
     * use the one-day grace in isAuth. Only state 3 grants the trial quota.
     */
    public int authState;
    // Authorisation-code state that FeatureAi.clearAuthInfo resets.
    public String authCode = "";
    public int quota;
    public int usedQuota;

    /**
     * Every string starts empty and aiPlatform at 1; authState, quota and usedQuota keep Java's
     * zero.
     */
    public AuthManager() {
        deviceId = "";
        license = "";
        licenseType = 0;
        callTransType = 0;
        aiPlatform = 1;
        cacheExpires = 0;
        bid = "";
        pid = "";
        licenseCode = "";
        listeners = new HashSet<>();
    }

    /**
     * Updates mgr's fields and then persists each value under a key derived from deviceId.
     * validExpires goes only to preferences, and isAuth later compares it against the current time
     * in seconds.
     */
    public static void saveLicense(AuthManager mgr, String deviceId, String license, int licenseType,
                                   int callTransType, long validExpires, int aiPlatform, int cacheExpires) {
        // 更新内存缓存
        mgr.license = license;
        mgr.licenseType = licenseType;
        mgr.callTransType = callTransType;
        mgr.aiPlatform = aiPlatform;
        mgr.cacheExpires = cacheExpires;

        // 持久化到本地
        AnalyticsConfig.getInstance().putString(LogUtils.licenseKey(deviceId), license);
        // putInt takes the value first and the key second, the reverse of putString.
        AnalyticsConfig.getInstance().putInt(licenseType, LogUtils.licenseTypeKey(deviceId));
        AnalyticsConfig prefs = AnalyticsConfig.getInstance();
        String expiresKey = LogUtils.validExpiresKey(deviceId);
        ((SharedPreferences.Editor) prefs.editor).putLong(expiresKey, validExpires);
        ((SharedPreferences.Editor) prefs.editor).apply();
        AnalyticsConfig.getInstance().putInt(callTransType, LogUtils.callTransTypeKey(deviceId));
        AnalyticsConfig.getInstance().putInt(aiPlatform, LogUtils.aiPlatformKey(deviceId));
        // isAuth must build this key the same way, from deviceId.hashCode(), to read the value
        // back.
        AnalyticsConfig.getInstance().putInt(cacheExpires, "license_expires" + deviceId.hashCode());
    }

    /**
     * Text appended to failure messages: the four activation values one per line, then the
     * AppConfig token, device id and access key joined by commas.
     */
    public static String buildDebugInfo(String bid, String pid, String deviceId, String licenseCode) {
        AppConfig appConfig = AppConfigHolder.config;
        String token = appConfig.token;
        String tempDevId = appConfig.deviceId;
        String tempKey = appConfig.accessKey;
        return "BID：" + bid + "\n"
                + "PID：" + pid + "\n"
                + "MAC：" + deviceId + "\n"
                + "License：" + licenseCode + "\n"
                + "DevInfo：" + token + "," + tempDevId + ","
                + tempKey;
    }

    /**
     * Splits the code on commas and needs at least three parts: bid, pid and licence code. With a
     * non-empty history list, the bid and pid must match an AuthCodeLimit entry. Failures call
     * onFail with code 1 and return null. Input StringUtils2 deems empty returns null with no
     * callback. Example: "B1,P1,L1" with history [B1/P1] yields a binding of the split array, B1
     * and P1.
     */
    public static CountryCodeBinding parseQrCode(String str, AuthCallback callback) {
        if (!StringUtils2.isEmpty(str)) {
            String[] split = str.split(",");
            if (split.length >= 3) {
                List historyCodeList = AppConfigHolder.config.historyList;
                String bid = split[0];
                String pid = split[1];
                boolean isHistory = false;
                if (!historyCodeList.isEmpty()) {
                    Iterator historyIt = historyCodeList.iterator();
                    // Keeps scanning after a match; any single match is enough.
                    while (historyIt.hasNext()) {
                        AuthCodeLimit historyObj = (AuthCodeLimit) historyIt.next();
                        if (historyObj.getBid().equals(bid) && historyObj.getPid().equals(pid)) {
                            isHistory = true;
                        }
                    }
                } else {
                    // An empty history places no restriction on the code.
                    isHistory = true;
                }
                if (!isHistory) {
                    callback.onFail(1, AppContext.context.getString(R.string.toast_qrcode_authorized));
                    return null;
                }
                // Extra parts beyond the third stay in the split array and activateByCode never
                // reads them.
                return new CountryCodeBinding(split, bid, pid, false);
            }
            callback.onFail(1, "二维码数据异常：" + str);
            return null;
        }
        return null;
    }

    /**
     * Takes bid and pid from the binding's second and third slots and the licence code from split
     * part 2, then hands over to startAuth. A failed parse has already reported, except for empty
     * input.
     */
    public final void activateByCode(String qrCode, AuthCallback callback) {
        CountryCodeBinding parsed = parseQrCode(qrCode, callback);
        if (parsed == null) {
            return;
        }
        String qcb = (String) parsed.second;
        String qcc = (String) parsed.third;
        String[] qcd = (String[]) parsed.values;
        String qLic = qcd[2];
        startAuth(qcb, qcc, qLic, callback);
    }

    /**
     * Only states 1 and 3 may resend the stored bid, pid and licenseCode; any other state fails at
     * once with code 1.
     */
    public final void activateByDevice(AuthCallback callback) {
        boolean established = authState == 1 || authState == 3;
        if (established) {
            if (!StringUtils2.isEmpty(bid) &&
                    !StringUtils2.isEmpty(pid) &&
                    !StringUtils2.isEmpty(licenseCode) &&
                    !StringUtils2.isEmpty(deviceId)) {
                startAuth(bid, pid, licenseCode, callback);
                return;
            }
            callback.onFail(1,
                    "设备激活参数存在空值\n" +
                            buildDebugInfo(bid, pid, deviceId, license));
            return;
        }
        callback.onFail(1, "校验方式不是设备激活");
    }

    /**
     * True for any non-zero callTransType, so it reflects the last isAuth or saveLicense.
     */
    public final boolean isSupportCallTrans() {
        LogUtil.logDebug("AuthManager", "isSupportCallTrans " + callTransType);
        return callTransType != 0;
    }

    /**
     * Decides only from preferences cached for deviceId, never from the network. On expiry it
     * removes three keys and returns false. Otherwise a non-empty cached licence is copied into
     * the fields and it returns true.
     */
    public final boolean isAuth() {
        // 只从SharedPreferences读取本地缓存的授权
        String cachedLicense = ((SharedPreferences) AnalyticsConfig.getInstance().prefs)
                .getString(LogUtils.licenseKey(deviceId), "");
        int cachedLicenseType = ((SharedPreferences) AnalyticsConfig.getInstance().prefs)
                .getInt(LogUtils.licenseTypeKey(deviceId), 0);
        long cachedValidExpires = ((SharedPreferences) AnalyticsConfig.getInstance().prefs)
                .getLong(LogUtils.validExpiresKey(deviceId), 0L);
        int cachedCallTransType = ((SharedPreferences) AnalyticsConfig.getInstance().prefs)
                .getInt(LogUtils.callTransTypeKey(deviceId), AIConstants.CALL_TRANS_AVAILABLE);
        int cachedAiPlatform = ((SharedPreferences) AnalyticsConfig.getInstance().prefs)
                .getInt(LogUtils.aiPlatformKey(deviceId), 1);
        int cachedCacheExpires = ((SharedPreferences) AnalyticsConfig.getInstance().prefs)
                .getInt("license_expires" + deviceId.hashCode(), 0);
        Locale.getDefault();

        LogUtil.logDebug("AuthManager", "isAuth licnese=" + cachedLicense +
                " " + "licenseType" + "=" + cachedLicenseType +
                " " + "callTransType" + "=" + cachedCallTransType +
                " " + "aiPlatform" + "=" + cachedAiPlatform +
                " " + "cacheExpires" + "=" + cachedCacheExpires);

        // Stored expiries are compared in seconds. Example: an expiry of 1,000,000 in state 2
        // stays valid until now exceeds 1,086,400.
        long nowInSeconds = System.currentTimeMillis() / 1000;
        boolean needRemove = false;
        if (authState == 2 || authState == 3) {
            long allowedExpireSeconds = cachedValidExpires + 86400;
            if (nowInSeconds > allowedExpireSeconds) {
                needRemove = true;
            }
        } else {
            // Thirty days of grace. Example: an expiry of 1,000,000 in state 0 lasts until
            // 3,592,000.
            long allowedExpireSeconds = 2592000;
            long licenseExpireTime = cachedValidExpires + allowedExpireSeconds;
            if (nowInSeconds > licenseExpireTime) {
                needRemove = true;
            }
            // This includes the default when nothing is stored, so a missing value also clears
            // callTransType and the cache.
            if (cachedCallTransType == AIConstants.CALL_TRANS_AVAILABLE) {
                this.callTransType = 0;
                needRemove = true;
            }
        }

        // 过期则清除缓存
        if (needRemove) {
            // Only the licence, type and expiry keys are removed; call-transfer, platform and
            // cache-expiry entries remain.
            String hash = deviceId;
            AnalyticsConfig.getInstance().remove(LogUtils.licenseKey(hash));
            AnalyticsConfig.getInstance().remove(LogUtils.licenseTypeKey(hash));
            AnalyticsConfig.getInstance().remove(LogUtils.validExpiresKey(hash));
            return false;
        }

        // 更新内存缓存
        if (!StringUtils2.isEmpty(cachedLicense)) {
            this.license = cachedLicense;
            this.licenseType = cachedLicenseType;
            this.callTransType = cachedCallTransType;
            this.aiPlatform = cachedAiPlatform;
            this.cacheExpires = cachedCacheExpires;
        }

        return !StringUtils2.isEmpty(cachedLicense);
    }

    /**
     * Switches which preference keys isAuth and saveLicense use, since those keys derive from this
     * id.
     */
    public final void setDeviceId(String deviceIdArg) {
        LogUtil.logDebug("AuthManager", "setDeviceId " + deviceIdArg);
        deviceId = deviceIdArg;
        deviceMac = deviceIdArg;
    }

    // Names the helper callbacks (app/**) use.
    public final void onLicenseUpdated(int authType, String licenseKey, String qrCode) {
        notifyListeners(authType, licenseKey, qrCode);
    }

    /** Auth types 1 and 3 retry the failed check by device activation. */
    public final void retry(AuthCallback callback) {
        activateByDevice(callback);
    }

    /** Licence activation by the scanned code (the name q_2 uses). */
    public final void request(String code, AuthCallback callback) {
        activateByCode(code, callback);
    }

    /**
     * Entry point for callers holding a StatusCallback; it runs checkAuth unchanged.
     */
    public final void start(StatusCallback callback) {
        checkAuth(callback);
    }

    /**
     * Action 0 refreshes an AIHomeActivity's menu. Any other action treats the activity as an
     * AIHomeRecordCardActivity and refreshes its card. Each refresh is posted to that activity's
     * UI thread, in unspecified HashSet order.
     */
    public final void notifyListeners(int authType, String licenseKey, String qrCode) {
        for (ActivityRef ref : (HashSet<ActivityRef>) listeners) {
            switch (ref.action) {
                case 0: {
                    AIHomeActivity activity = (AIHomeActivity) ref.activity;
                    activity.runOnUiThread(new HomeMenuRunnable(activity, 0));
                    continue;
                }
                default: {
                    AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) ref.activity;
                    activity.runOnUiThread(new HomeCardRunnable(activity, 0));
                    continue;
                }
            }
        }
    }

    /**
     * Requires bid, pid, licenseCode and deviceId to be non-empty, or it fails with code 1 and the
     * debug text. Otherwise it signs deviceId, sends bindLicense asynchronously with the AppConfig
     * credentials, and leaves the outcome to AiMessageBinding with this manager, the callback and
     * the three values.
     */
    public final void startAuth(String bid, String pid, String licenseCode, AuthCallback callback) {
        if (!StringUtils2.isEmpty(bid) &&
                !StringUtils2.isEmpty(pid) &&
                !StringUtils2.isEmpty(licenseCode) &&
                !StringUtils2.isEmpty(deviceId)) {
            AppConfig appConfigNow = AppConfigHolder.config;
            String token = appConfigNow.token;
            String tempDevId = appConfigNow.deviceId;
            String tempKey = appConfigNow.accessKey;
            String tempValue = LoginUtils.sign(deviceId);
            LogUtil.logDebug("AuthManager", "startAuth " + bid + " " + pid
                    + " " + licenseCode + " " + deviceId + " " + token + " "
                    + tempDevId + " " + tempKey + " " + tempValue);
            LicenseApiHolder.getLicenseApi().bindLicense(licenseCode, bid, pid, deviceId, token,
                    tempDevId, tempKey, tempValue).enqueue(new AiMessageBinding(this, callback, bid, pid, licenseCode, 1));
            return;
        }
        callback.onFail(1,
                "激活参数存在空值\n" +
                        buildDebugInfo(bid, pid, deviceId, licenseCode));
    }

    /**
     * Asks the server whether this deviceId is activated. The reply goes to a CallbackDispatcher
     * built with code 16 and the callback. An empty deviceId fails at once.
     */
    public final void getLicenseFromDeviceId(AuthCallback callback) {
        if (StringUtils2.isEmpty(deviceId)) {
            callback.onFail(1, "设备id为空");
        } else {
            AppConfig appConfigNow = AppConfigHolder.config;
            String token = appConfigNow.token;
            String tempDevId = appConfigNow.deviceId;
            String tempKey = appConfigNow.accessKey;
            LogUtil.logDebug("AuthManager", "getLicenseFromDeviceId " + license + " " + deviceId
                    + " " + token + " " + tempDevId + " " + tempKey);
            LicenseApiHolder.getLicenseApi().checkMacActivation(deviceId, token, tempDevId, tempKey)
                    .enqueue(new CallbackDispatcher(this, 16, callback));
        }
    }

    /**
     * Requests the trial quota at most once per licence and only in state 3. It stops with a
     * warning when no payment account is cached, the licence check fails or the licence is empty.
     * GrantTrialQuotaCallback receives the flag key that marks a grant as done.
     */
    public final void grantTrialQuota() {
        if (authState != 3) {
            return;
        }

        i repository = RecyclerHolder.instance;
        PaymentHelper payment = new PaymentHelper();

        String accountToken = i.x(((SharedPreferences) AnalyticsConfig.getInstance().prefs)
                .getString("payment_user_account", ""));
        if (StringUtils2.isEmpty(accountToken)) {
            LogUtil.logWarn("UserUsageManager", "Grant trial quota skipped: token is empty");
            return;
        }

        // The remaining checks use the shared holder instance, not necessarily this one.
        AuthManager authManager = AuthManagerHolder.instance;
        // isAuth may also clear expired cache entries here.
        if (!authManager.isAuth()) {
            LogUtil.logWarn("UserUsageManager", "Grant trial quota skipped: device not authenticated");
            return;
        }

        String licenseKey = authManager.license;
        if (StringUtils2.isEmpty(licenseKey)) {
            LogUtil.logWarn("UserUsageManager", "Grant trial quota skipped: license is empty");
            return;
        }

        // The flag is keyed by hash, so two licences with equal hashCode share one flag.
        String prefKey = "grant_trial_quota_" + licenseKey.hashCode();
        boolean hasGranted = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getBoolean(prefKey, false);
        if (hasGranted) {
            LogUtil.logDebug("UserUsageManager", "Trial quota already granted for license: " + licenseKey);
            return;
        }

        AppConfig appConfig = AppConfigHolder.config;
        String token = appConfig.token;
        String deviceId = appConfig.deviceId;
        String accessKey = appConfig.accessKey;
        String deviceInfo = authManager.deviceId;
        String language = appConfig.languageTag;
        String bid = authManager.bid;
        String pid = authManager.pid;
        int cacheExpireSeconds = authManager.cacheExpires;

        LogUtil.logDebug("UserUsageManager", "Attempting to grant trial quota...");

        ApiClient.getTrialService().grantTrialQuota("1", token, deviceId, accessKey, deviceInfo, licenseKey, bid, pid, language,
                cacheExpireSeconds).enqueue(new GrantTrialQuotaCallback(repository, payment, prefKey));
    }

    /**
     * A valid cache calls onAuthorized immediately, then tries the trial grant. Otherwise the
     * outcome flows through a CallbackDispatcher built with code 17. With a cached salt and key
     * list it queries the licence directly; without them the key store sends its signed request
     * first.
     */
    public final void checkAuth(StatusCallback callback) {
        if (isAuth()) {
            callback.onAuthorized();
            grantTrialQuota();
            return;
        }

        String mAppId = SecretKeyManager.appSecret;
        SecretKeyManager store = SecretKeyCacheHolder.store;
        String salt = store.salt;

        List mSecretKeyList = store.secretKeys;

        CallbackDispatcher callbackAdapter = new CallbackDispatcher(this, 17, callback);
        // Needs a non-empty salt and a non-null key list; an empty list still passes.
        if (!StringUtils2.isEmpty(salt) && mSecretKeyList != null) {
            getLicenseFromDeviceId(new CallbackAdapter(5, callbackAdapter));
        } else {
            String appId = SecretKeyManager.appId;
            store.sendSignedRequest(appId, callbackAdapter);
        }
    }
}
