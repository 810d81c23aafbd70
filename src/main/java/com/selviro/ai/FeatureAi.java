/*
 * Acts as the single entry point through which a host app configures and starts the AI features.
 * It is a lazily created singleton whose chained setters write flags, URLs and credentials into
 * shared static holders such as AppConfig, AuthManager and the analytics and user-session configs.
 * init(Context) has to run first: it binds the preferences file, loads persisted settings,
 * registers Bluetooth and audio receivers, fills the voice command table, restores the signed-in
 * user and creates the session client. Flags that init reads, such as the theme-select and
 * user-module switches, only take effect if they are set before it. The launch methods check the
 * context, the device id and the login state before they start an activity.
 */
package com.selviro.ai;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.l2;

import app.aiapi.OriginalSoundApi;
import app.aiapi.LicenseApiHolder;

import chinamobile.ChinaMobileAiClient;

import app.audio.GsonHolder;
import app.audio.LogUtil;

import config.AnalyticsConfig;

import com.galvozo.fota.DispatchRunnable;
import com.bumptech.glide.f_2;
import com.umeng.analytics.pro.a0_2;
import com.umeng.commonsdk.UMConfigure;
import com.selviro.ai.data.AuthCodeLimit;
import com.selviro.ai.data.ChinaMobileAiConfig;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.BluetoothManager2;
import com.selviro.ai.manager.BluetoothManagerHolder;
import com.selviro.ai.manager.ClientHolder;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.GlideHolder;
import com.selviro.ai.manager.ManagerDefaults;
import com.selviro.ai.manager.UsageConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.SecretKeyCacheHolder;
import com.selviro.ai.manager.SecretKeyManager;
import com.selviro.ai.manager.SharedStateHolder;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.manager.UserInfoCallback;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import constants.RecordModeConstants;
import model.VoiceTaskType;

import session.AiSessionManager;

import app.picture.AppContext;
import util.AuthKeyUtils;
import app.picture.SignUtils;
import app.picture.StringValidator;
import app.picture.ThemeUtils;
import util.VoiceAssistantUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only the context and the device id itself; every other setting goes into static holders,
 * so values are shared by all callers of getInstance and persist between calls.
 */
public class FeatureAi {

    public static final String TAG = "FeatureAi";

    /**
     * Stays null until init succeeds, and the launch methods treat null as not initialised.
     */
    private Context mContext;
    /**
     * Assigned only by setDeviceId with a non-empty value; it is cached so that repeating the same
     * id does not reach AuthManager again.
     */
    private String deviceId;

    /**
     * Initialisation-on-demand holder: the instance is built on the first getInstance call, and
     * JVM class initialisation makes that creation happen once even under concurrent calls.
     */
    private static class SingletonHolder {
        private static final FeatureAi instance = new FeatureAi();
    }

    private FeatureAi() {
    }

    public static FeatureAi getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // With a null context nothing is set up, so mContext stays null and startAIHome and image
        // understanding keep logging "Not init".
        if (context == null) {
            LogUtil.logError(TAG, "Context is null");
            return;
        }
        mContext = context;
        // Published globally so that getDeepSeekUrl can detect an uninitialised state and read the
        // theme from it.
        AppContext.context = context;
        //preferenceInit
        AnalyticsConfig preferences = AnalyticsConfig.getInstance();
        // Mode 0 is Context.MODE_PRIVATE; the application context is used so the preferences do
        // not hold on to an activity.
        SharedPreferences sharedPreferences = mContext.getApplicationContext()
                .getSharedPreferences("shared_preferences_ai", 0);
        // This wiring must come before the reads below, because each of them casts
        // AnalyticsConfig.getInstance().store to SharedPreferences.
        preferences.store = sharedPreferences;
        preferences.holder = sharedPreferences.edit();
        preferences.enabled = true;

        //录音
        RecordManager recordManager = RecordManagerHolder.recordManager;
        // The record manager's work runs on its executor, and init continues without waiting for
        // it.
        RecordManager.executor.execute(new DispatchRunnable(7, recordManager));

        //启动配置
        final AppConfig appConfig = AppConfigHolder.appConfig;
        // Each read falls back to its default when the key was never saved; for example
        // tts_voice_speed yields 50 on a fresh install.
        appConfig.pendingServerType = ((SharedPreferences) AnalyticsConfig.getInstance().store).getInt("tts_voice_speed", 50);
        appConfig.storedServerType = ((SharedPreferences) AnalyticsConfig.getInstance().store).getInt("broadcast_preference", 0);
        appConfig.autoLogin = ((SharedPreferences) AnalyticsConfig.getInstance().store).getBoolean("auto_broadcast", true);
        // The default depends on whether VoiceAssistantUtil reports support, so an unsupported
        // device starts with the assistant hidden until a value is stored.
        appConfig.voiceAssistantShow = ((SharedPreferences) AnalyticsConfig.getInstance().store)
                .getBoolean("voice_assistant_show", VoiceAssistantUtil.isSupported());
        // True only when voiceAssistantShow is true and voice_wake_up is true; a stored false for
        // either value disables it. setEnableVoiceAssistant later overwrites this value directly.
        appConfig.notificationsEnabled = appConfig.voiceAssistantShow
                && ((SharedPreferences) AnalyticsConfig.getInstance().store)
                .getBoolean("voice_wake_up", VoiceAssistantUtil.isSupported());
        appConfig.setServerType(((SharedPreferences) AnalyticsConfig.getInstance().store).getInt("server_type", 0));
        appConfig.themeMode = ((SharedPreferences) AnalyticsConfig.getInstance().store).getInt("theme_mode", 0);
        appConfig.microsoftNodeIndex = ((SharedPreferences) AnalyticsConfig.getInstance().store).getInt("server_node_microsoft", 0);
        // showThemeSelect is read here, so isShowThemeSelect must be called before init to have
        // any effect on the startup theme.
        if (appConfig.showThemeSelect) {
            applyThemeMode();
        }

        //云端操作初始化
        SecretKeyCacheHolder.store.sendSignedRequest(SecretKeyManager.appId, null);

        //蓝牙状态监听
        feature.usage.DeviceManager2 bluetoothController = ManagerDefaults.defaultPool;
        Context bluetoothContext = mContext;
        BluetoothManager2 bluetoothManager = BluetoothManagerHolder.bluetoothManager;
        // A single receiver covers adapter state, ACL link, device discovery and both A2DP and
        // headset profile connection changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.FOUND");
        bluetoothContext.registerReceiver(bluetoothManager.receiver, filter);
        // Profile 2 is BluetoothProfile.A2DP and profile 1 is BluetoothProfile.HEADSET; each proxy
        // is delivered asynchronously to its listener.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(bluetoothContext, bluetoothManager.a2dpListener, 2);
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(bluetoothContext, bluetoothManager.headsetListener, 1);
        // A null source is skipped, so the listener list only gains a real object; calling init
        // twice would add the same listener again.
        UsageConfigHolder stateListener = (UsageConfigHolder) bluetoothController.source;
        if (stateListener != null) {
            BluetoothManager2.listeners.add(stateListener);
        }

        //音频路由
        l2 audioRouteManager = AppCompatHolder.instance;
        Context audioContext = mContext;
        // "audio" is Context.AUDIO_SERVICE.
        audioRouteManager.c = (AudioManager) audioContext.getSystemService("audio");
        IntentFilter audioFilter = new IntentFilter();
        audioFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        audioFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        audioFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        // This receiver watches SCO audio state as well as A2DP and headset connection changes,
        // which overlap with the Bluetooth receiver registered above.
        audioContext.registerReceiver((z_2) audioRouteManager.d, audioFilter);

        //语音助手指令
        f_2 voiceAssistant = GlideHolder.instance;
        Context taskContext = mContext;
        // The command table maps spoken text to a task. Keys are resource strings, so they follow
        // the current locale, and a key that repeats replaces the earlier task.
        HashMap tasks = voiceAssistant.a;
        VoiceTaskType common = VoiceTaskType.COMMON;
        tasks.put(taskContext.getString(2131821338), new VoiceAssistantTask(common, 5, 1));
        VoiceTaskType jumpActivity = VoiceTaskType.JUMP_ACTIVITY;
        // JUMP_ACTIVITY tasks carry the activity class to open, while COMMON tasks carry numeric
        // codes instead.
        tasks.put(taskContext.getString(2131821197), new VoiceAssistantTask(jumpActivity, FreeTalkActivity.class));
        tasks.put(taskContext.getString(2131821709), new VoiceAssistantTask(jumpActivity, RecordListActivity.class));
        tasks.put(taskContext.getString(2131821771), new VoiceAssistantTask(jumpActivity, MachineTranslationActivity.class));
        tasks.put(taskContext.getString(2131821275), new VoiceAssistantTask(jumpActivity, ConvTranslationActivity.class));
        tasks.put(taskContext.getString(2131821822), new VoiceAssistantTask(jumpActivity, VoiceTranslationActivity.class));
        tasks.put(taskContext.getString(2131821740), new VoiceAssistantTask(jumpActivity, SimulInterpActivity.class));
        tasks.put(taskContext.getString(2131821189), new VoiceAssistantTask(common, 1));
        tasks.put(taskContext.getString(2131821202), new VoiceAssistantTask(common, 3));
        tasks.put(taskContext.getString(2131821770), new VoiceAssistantTask(common, 4));
        tasks.put(taskContext.getString(2131821698), new VoiceAssistantTask(common, 21));
        tasks.put(taskContext.getString(2131821639), new VoiceAssistantTask(common, 22));
        tasks.put(taskContext.getString(2131821670), new VoiceAssistantTask(common, 23));
        tasks.put(taskContext.getString(2131821657), new VoiceAssistantTask(common, 24));
        tasks.put(taskContext.getString(2131821346), new VoiceAssistantTask(common, 25));
        tasks.put(taskContext.getString(2131821282), new VoiceAssistantTask(common, 26));
        // Unlike the other keys, this one is a fixed literal rather than a resource string, so it
        // does not change with the locale.
        tasks.put("\u6253\u7535\u8bdd\u7ed9", new VoiceAssistantTask(common, 27, 1));

        //用户
        if (appConfig.userModuleEnabled) {
            // LOW_PRIORITY serves as the user session: store holds the token string and holder
            // holds the parsed UserInfo.
            AnalyticsConfig userSession = PlaybackStrategy.LOW_PRIORITY;
            userSession.store = ((SharedPreferences) AnalyticsConfig.getInstance().store).getString("user_token", "");
            String userInfoJson = ((SharedPreferences) AnalyticsConfig.getInstance().store).getString("user_info", "");
            // Gson returns null for an empty string, so when no user was saved, holder becomes
            // null and the refresh below is skipped.
            UserInfo userInfo = (UserInfo) GsonHolder.gson.fromJson(userInfoJson, UserInfo.class);
            userSession.holder = userInfo;
            androidx.recyclerview.widget.i.F(userInfo);

            //更新用户信息
            UserInfo storedUserInfo = (UserInfo) userSession.holder;
            if (storedUserInfo != null && (String) userSession.store != null) {
                String uid = storedUserInfo.getUid();
                if (!StringValidator.isEmpty(uid)) {
                    // The refresh is asynchronous and requires a non-empty uid; UserInfoCallback
                    // handles the reply after init has returned.
                    OriginalSoundApi.getService().getUserInfo(uid)
                            .enqueue(new UserInfoCallback());
                }
            }
        }

        //会话管理
        AiSessionManager sessionManager = ClientHolder.instance;
        Context clientContext = mContext;
        // The client is created lazily under the manager's lock, so a repeated init reuses the
        // existing client instead of replacing it.
        synchronized (sessionManager.lock) {
            if ((ChinaMobileAiClient) sessionManager.client == null) {
                sessionManager.client = new ChinaMobileAiClient(clientContext);
            }
        }

        //使用统计
        UsageStatisticsManager usageStatisticsManager = UsageStatisticsManagerHolder.usageStatisticsManager;
        // Usage statistics work is queued on its own executor, in the same way as the record
        // manager.
        UsageStatisticsManager.executor.execute(new DispatchRunnable(9, usageStatisticsManager));
    }

    public FeatureAi setAuthCodeLimitList(List<AuthCodeLimit> authCodeLimitList) {
        AppConfig appConfig = AppConfigHolder.appConfig;
        // A null list is ignored and leaves any previously set list in place.
        if (authCodeLimitList == null) {
            return this;
        }
        appConfig.authCodeLimitList = authCodeLimitList;
        return this;
    }

    public FeatureAi setChinaMobileAiConfig(ChinaMobileAiConfig chinaMobileAiConfig) {
        // The config is stored on the session manager, which is the same object that init uses to
        // create the client.
        ClientHolder.instance.chinaMobileAiConfig = chinaMobileAiConfig;
        return this;
    }

    public FeatureAi isShowCallChat(boolean showCallChat) {
        AppConfigHolder.appConfig.showCallChat = showCallChat;
        return this;
    }

    public FeatureAi isShowThemeSelect(boolean showThemeSelect) {
        AppConfigHolder.appConfig.showThemeSelect = showThemeSelect;
        return this;
    }

    public FeatureAi enableUserModule(boolean userModuleEnabled) {
        AppConfigHolder.appConfig.userModuleEnabled = userModuleEnabled;
        return this;
    }

    public FeatureAi setUseUmReport(boolean useUmReport) {
        // HIGH_PRIORITY serves as the report config: enabled is the on/off switch and store holds
        // the app key, and initDataReportManager reads both.
        PlaybackStrategy.HIGH_PRIORITY.enabled = useUmReport;
        return this;
    }

    public FeatureAi setUmAppKey(String umAppKey) {
        PlaybackStrategy.HIGH_PRIORITY.store = umAppKey;
        return this;
    }

    public FeatureAi setEnableMacToLicense(boolean enableMacToLicense) {
        AppConfigHolder.appConfig.enableMacToLicense = enableMacToLicense;
        return this;
    }

    public FeatureAi setEnableReScan(boolean enableReScan) {
        AppConfigHolder.appConfig.enableReScan = enableReScan;
        return this;
    }

    public FeatureAi setEnableCallTranslation(boolean enableCallTranslation) {
        AppConfigHolder.appConfig.enableCallTranslation = enableCallTranslation;
        return this;
    }

    public FeatureAi setUseIflyApi(boolean useIflyApi) {
        AppConfigHolder.appConfig.useIflyApi = useIflyApi;
        return this;
    }

    public FeatureAi setEnableVoiceAssistant(boolean enableVoiceAssistant) {
        AppConfig config = AppConfigHolder.appConfig;
        config.enableVoiceAssistant = enableVoiceAssistant;
        // Also overwrites notificationsEnabled, replacing the value that init derived from
        // preferences; whichever call runs last decides the result.
        config.notificationsEnabled = enableVoiceAssistant;
        return this;
    }

    public FeatureAi setEnableAudioOutputSettings(boolean enableAudioOutputSettings) {
        AppConfigHolder.appConfig.enableAudioOutputSettings = enableAudioOutputSettings;
        return this;
    }

    public FeatureAi setWakeupByEarphoneMic(boolean wakeupByEarphoneMic) {
        AppConfigHolder.appConfig.getClass();
        return this;
    }

    public FeatureAi setConvTranAutoChangeOutput(boolean convTranAutoChangeOutput) {
        AppConfigHolder.appConfig.getClass();
        return this;
    }

    public FeatureAi setOversea(boolean isOverseas) {
        AppConfigHolder.appConfig.isOverseas = isOverseas;
        return this;
    }

    public FeatureAi setEnableOversea(boolean enableOversea) {
        AppConfigHolder.appConfig.enableOversea = enableOversea;
        return this;
    }

    public FeatureAi setShowHomeBack(boolean showHomeBack) {
        AppConfigHolder.appConfig.showHomeBack = showHomeBack;
        return this;
    }

    public FeatureAi setShowDeepSeek(boolean showDeepSeek) {
        AppConfigHolder.appConfig.showDeepSeek = showDeepSeek;
        return this;
    }

    public FeatureAi setShowChinaMobileAi(boolean showChinaMobileAi) {
        AppConfigHolder.appConfig.showChinaMobileAi = showChinaMobileAi;
        return this;
    }

    public FeatureAi setShowRecordSummary(boolean showRecordSummary) {
        AppConfigHolder.appConfig.showRecordSummary = showRecordSummary;
        return this;
    }

    public FeatureAi setShowAbout(boolean showAbout) {
        AppConfigHolder.appConfig.showAbout = showAbout;
        return this;
    }

    public FeatureAi setShowFeedback(boolean showFeedback) {
        AppConfigHolder.appConfig.showFeedback = showFeedback;
        return this;
    }

    public FeatureAi setShowContactUs(boolean showContactUs) {
        AppConfigHolder.appConfig.showContactUs = showContactUs;
        return this;
    }

    public FeatureAi setShowLanguageSelect(boolean showLanguageSelect) {
        AppConfigHolder.appConfig.showLanguageSelect = showLanguageSelect;
        return this;
    }

    public FeatureAi setShowVersion(boolean showVersion) {
        AppConfigHolder.appConfig.showVersion = showVersion;
        return this;
    }

    public FeatureAi setShowPolicyAndAgreement(boolean showPolicyAndAgreement) {
        AppConfigHolder.appConfig.showPolicyAndAgreement = showPolicyAndAgreement;
        return this;
    }

    public FeatureAi setShowFreeTalk(boolean showFreeTalk) {
        AppConfigHolder.appConfig.showFreeTalk = showFreeTalk;
        return this;
    }

    public FeatureAi setShowDiscovery(boolean showDiscovery) {
        AppConfigHolder.appConfig.showDiscovery = showDiscovery;
        return this;
    }

    public FeatureAi setForceLogin(boolean forceLogin) {
        AppConfigHolder.appConfig.forceLogin = forceLogin;
        return this;
    }

    public FeatureAi setAutoUpdateDeviceInfo(boolean autoUpdateDeviceInfo) {
        AppConfigHolder.appConfig.autoUpdateDeviceInfo = autoUpdateDeviceInfo;
        return this;
    }

    public FeatureAi setForceUseEarphone(boolean forceUseEarphone) {
        AppConfigHolder.appConfig.forceUseEarphone = forceUseEarphone;
        return this;
    }

    public void finishAll() {
        // Casts each entry to Activity and finishes it; the list itself is not cleared here.
        for (Object activity : SharedStateHolder.instance.activities) {
            ((Activity) activity).finish();
        }
    }

    public FeatureAi addAgreementUrl(String name, String url) {
        // Entries are keyed by name, so adding the same name again replaces its URL.
        AppConfigHolder.appConfig.agreementUrls.put(name, url);
        return this;
    }

    public FeatureAi addPolicyUrl(String name, String url) {
        AppConfigHolder.appConfig.policyUrls.put(name, url);
        return this;
    }

    public FeatureAi addActiveAgreementUrl(String name, String url) {
        AppConfigHolder.appConfig.activeAgreementUrls.put(name, url);
        return this;
    }

    public FeatureAi setDeepSeekParam(String baseUrl, String channel) {
        // Builds a format template with four %s slots filled later in the order userId, time,
        // sign, lang. For example, with baseUrl B and channel c1 the template is
        // B/h6/#/?channel=c1&userId=%s&time=%s&sign=%s&lang=%s.
        AppConfigHolder.appConfig.h6Url = baseUrl + "/h6/#/" + "?" + "channel=" + channel + "&" + "userId=" + "%s" + "&" + "time=" + "%s" + "&" + "sign=" + "%s" + "&" + "lang=" + "%s";
        return this;
    }

    public FeatureAi setWeChatParam(String areaCode, String groupId) {
        final AppConfig appConfig = AppConfigHolder.appConfig;
        appConfig.regionCode = areaCode;
        appConfig.userId = groupId;
        return this;
    }

    /**
     * Returns "" before init. Otherwise the given userId is replaced by the logged-in identity
     * when there is one, and the template is filled with that id, the time in seconds, a signature
     * and the language code. This expects setDeepSeekParam to have set the template first.
     */
    public String getDeepSeekUrl(String userId) {
        String deepSeekUrl = AppConfigHolder.appConfig.h6Url;
        Context context = AppContext.context;
        if (context == null) {
            LogUtil.logError(TAG, "getDeepSeekUrl context is null");
            return "";
        }
        userId = getParsedUserId(userId);
        String language = LicenseApiHolder.getLanguageCode();

        // The timestamp is in seconds; for example 12345678 ms becomes "12345".
        final String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = "YOUR_SIGN_SECRET";
        final String signTarget = sign + timeStamp;
        // The signature is computed over the secret followed by the timestamp, so it changes with
        // every second.
        sign = SignUtils.sign(signTarget, sign);

        deepSeekUrl = String.format(deepSeekUrl, userId, timeStamp, sign, language);
        // The query string ends with theme=dark or theme=light, taken from the context's current
        // dark-mode state.
        deepSeekUrl = a0_2.k(deepSeekUrl, "&").append(ThemeUtils.isDarkMode(context) ? "theme=dark" : "theme=light").toString();

        return deepSeekUrl;
    }

    /**
     * The passed-in userId survives only when no user is logged in or no UserInfo is stored.
     * Otherwise the first non-empty value among user name, email, open id and uuid is used; for
     * example, an empty user name with email a@b yields a@b, and all four empty yield "".
     */
    private static String getParsedUserId(String userId) {
        AnalyticsConfig userSession = PlaybackStrategy.LOW_PRIORITY;
        UserInfo userInfo = userSession.getUserInfo();
        if (userSession.loggedIn && userInfo != null) {
            final String userName = userInfo.getUserName();
            final String email = userInfo.getEmail();
            final String openId = userInfo.getOpenId();
            final String uuid = userInfo.getUuid();
            if (!StringValidator.isEmpty(userName)) {
                userId = userName;
            } else if (!StringValidator.isEmpty(email)) {
                userId = email;
            } else if (!StringValidator.isEmpty(openId)) {
                userId = openId;
            } else if (!StringValidator.isEmpty(uuid)) {
                userId = uuid;
            } else {
                userId = "";
            }
        }
        return userId;
    }

    public FeatureAi setDeviceAuthInfo(String bid, String pid, String licenseCode) {
        AuthManager authManager = AuthManagerHolder.instance;
        // Applied only when authState is 1 or 3, so setAuthType has to be called first or these
        // values are silently dropped.
        if (authManager.authState != 1 && authManager.authState != 3) {
            return this;
        }
        authManager.bid = bid;
        authManager.pid = pid;
        authManager.licenseCode = licenseCode;
        return this;
    }

    public FeatureAi setDeviceId(String deviceId) {
        // Empty ids are ignored, and the same id as before is also ignored, so
        // AuthManager.setDeviceId runs only when the id actually changes.
        if (StringValidator.isEmpty(deviceId)) {
            return this;
        }
        if (deviceId.equals(this.deviceId)) {
            return this;
        }
        this.deviceId = deviceId;
        AuthManagerHolder.instance.setDeviceId(deviceId);
        return this;
    }

    //授权码设备的license设备识别码
    public FeatureAi setDeviceLicense(String deviceLicense) {
        final AuthManager authManager = AuthManagerHolder.instance;
        // Accepted only when authState is 2 or 3; otherwise the license is not stored.
        if (authManager.authState != 2 && authManager.authState != 3) {
            return this;
        }
        AppConfigHolder.appConfig.deviceLicense = deviceLicense;
        return this;
    }

    public FeatureAi setDevicePayInfo(String token, String model, String baseUrl, String channel) {
        final AuthManager authManager = AuthManagerHolder.instance;
        // Uses the same authState 2 or 3 gate as setDeviceLicense and writes the same three fields
        // as setDeviceModel, plus languageTag.
        if (authManager.authState != 2 && authManager.authState != 3) {
            return this;
        }
        AppConfig appConfig = AppConfigHolder.appConfig;
        appConfig.token = token;
        appConfig.deviceId = model;
        appConfig.accessKey = baseUrl;
        appConfig.languageTag = channel;
        return this;
    }

    public FeatureAi setDeviceModel(String token, String model, String baseUrl) {
        // Writes the same fields as setDevicePayInfo but with no authState check.
        AppConfig appConfig = AppConfigHolder.appConfig;
        appConfig.token = token;
        appConfig.deviceId = model;
        appConfig.accessKey = baseUrl;
        return this;
    }

    public FeatureAi setDeviceType(int deviceType) {
        AppConfigHolder.appConfig.deviceType = deviceType;
        return this;
    }

    public void clearAuthInfo(String deviceId) {
        AuthManager authManager = AuthManagerHolder.instance;
        LogUtil.logDebug("AuthManager", "cleanAuthInfo " + deviceId);
        // An empty id is rejected before any stored value is touched.
        if (StringValidator.isEmpty(deviceId)) {
            return;
        }
        AnalyticsConfig preferences = AnalyticsConfig.getInstance();
        String licenseKey = AuthKeyUtils.getLicenseKey(deviceId);
        // The license is read before its key is removed because the trial-quota key is derived
        // from the license's hashCode. If no license is stored, a key derived from the empty
        // default is removed instead.
        String license = ((SharedPreferences) preferences.store).getString(licenseKey, "");
        AnalyticsConfig.getInstance().remove("grant_trial_quota_" + license.hashCode());
        AnalyticsConfig.getInstance().remove(AuthKeyUtils.getLicenseKey(deviceId));
        AnalyticsConfig.getInstance().remove(AuthKeyUtils.getAuthCodeKey(deviceId));
        AnalyticsConfig.getInstance().remove(AuthKeyUtils.getAuthTimeKey(deviceId));
        AnalyticsConfig.getInstance().remove(AuthKeyUtils.getQuotaKey(deviceId));
        AnalyticsConfig.getInstance().remove(AuthKeyUtils.getUsedQuotaKey(deviceId));
        authManager.authCode = "";
        authManager.quota = 0;
        authManager.usedQuota = 0;
        // Stored keys are removed first, then the in-memory quota and code are reset, and the
        // listeners are told with type 0.
        authManager.notifyListeners(0, deviceId, "");
    }

    public FeatureAi setAuthType(int type) {
        AuthManager authManager = AuthManagerHolder.instance;
        LogUtil.logDebug("AuthManager", "setAuthType " + type);
        // Any int is accepted. The values 1, 2 and 3 are the only ones the setters in this class
        // check.
        authManager.authState = type;
        return this;
    }

    public void startAIImageUnderstanding(byte[] imgBytes) {
        // The init, device and login checks run before the byte check, so a login redirect can
        // happen even when the bytes are empty.
        if (!prepareAIImageUnderstanding()) {
            return;
        }
        if (imgBytes == null || imgBytes.length == 0) {
            LogUtil.logError(TAG, "imgBytes is null");
            return;
        }
        launchAIImageUnderstanding(imgBytes);
    }

    public void startAIImageUnderstanding(File imgFile) {
        // Any read failure comes back as null and is logged here, before the byte-array overload
        // repeats its own checks.
        byte[] imgBytes = readImageBytes(imgFile);
        if (imgBytes == null || imgBytes.length == 0) {
            LogUtil.logError(TAG, "file bytes is null");
            return;
        }
        startAIImageUnderstanding(imgBytes);
    }

    private void launchAIImageUnderstanding(byte[] imgBytes) {
        final Context context = mContext;
        // The image is handed over through a static field rather than as an intent extra, so it
        // stays referenced after launch until something replaces it.
        AIImageUnderstandingActivity.cachedImageBytes = imgBytes;
        Intent intent = new Intent(context, AIImageUnderstandingActivity.class);
        intent.putExtra("isByCmd", true);
        // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
        // that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private boolean prepareAIImageUnderstanding() {
        if (mContext == null) {
            LogUtil.logError(TAG, "Not init");
            return false;
        }

        // An empty deviceId blocks the launch unless both forceUseEarphone and
        // autoUpdateDeviceInfo are true. For example, forceUseEarphone true with
        // autoUpdateDeviceInfo false still blocks.
        if (StringValidator.isEmpty(deviceId) && (!AppConfigHolder.appConfig.forceUseEarphone || !AppConfigHolder.appConfig.autoUpdateDeviceInfo)) {
            LogUtil.logError(TAG, "deviceId is null");
            return false;
        }

        // The login redirect happens only when all three hold: no user is logged in, the user
        // module is enabled and forceLogin is set. The feature itself is not started afterwards.
        if (!PlaybackStrategy.LOW_PRIORITY.loggedIn && AppConfigHolder.appConfig.userModuleEnabled && AppConfigHolder.appConfig.forceLogin) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    private byte[] readImageBytes(File file) {
        if (file == null) {
            LogUtil.logError(TAG, "file is null");
            return null;
        }
        if (!file.exists() || !file.isFile()) {
            LogUtil.logError(TAG, "file not exist:" + file.getAbsolutePath());
            return null;
        }
        try (FileInputStream fis = new FileInputStream(file);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // The file is read in 4096-byte chunks; for example, a 10000-byte file takes reads of
            // 4096, 4096 and 1808 bytes before read returns -1.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            LogUtil.logError(TAG, "readImageBytes error:" + e);
            return null;
        }
    }

    public void startAIHome() {
        startAIHome(false);
    }

    /**
     * Runs the same guards as prepareAIImageUnderstanding, then chooses the home screen by device
     * type.
     */
    public void startAIHome(boolean isAutoWakeUp) {
        if (mContext == null) {
            LogUtil.logError(TAG, "Not init");
            return;
        }

        if (StringValidator.isEmpty(deviceId) && (!AppConfigHolder.appConfig.forceUseEarphone || !AppConfigHolder.appConfig.autoUpdateDeviceInfo)) {
            LogUtil.logError(TAG, "deviceId is null");
            return;
        }

        if (!PlaybackStrategy.LOW_PRIORITY.loggedIn && AppConfigHolder.appConfig.userModuleEnabled && AppConfigHolder.appConfig.forceLogin) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }

        Intent intent;
        // Only RECORD_CARD_TYPE gets the record-card home screen; every other deviceType,
        // including an unset one, opens AIHomeActivity.
        if (AppConfigHolder.appConfig.deviceType == RecordModeConstants.RECORD_CARD_TYPE) {
            intent = new Intent(mContext, AIHomeRecordCardActivity.class);
        } else {
            intent = new Intent(mContext, AIHomeActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The extra is added only when the value is true, so the activity sees no extra at all for
        // a normal launch.
        if (isAutoWakeUp) {
            intent.putExtra("is_auto_wake_up", isAutoWakeUp);
        }
        mContext.startActivity(intent);
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Theme 0 and any value outside 0 to 2 follow the system setting, while 1 and 2 are passed to
     * ThemeUtils.applyMode.
     */
    private void applyThemeMode() {
        int theme = AppConfigHolder.appConfig.themeMode;
        if (theme == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (theme == 1) {
            ThemeUtils.applyMode(1);
        } else if (theme == 2) {
            ThemeUtils.applyMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    public FeatureAi setWakeUpKeyWord(String wakeUpKeyWord) {
        final AppConfig appConfig = AppConfigHolder.appConfig;
        // Null or empty keywords are ignored, so the previous assistant name is kept.
        if (TextUtils.isEmpty(wakeUpKeyWord)) {
            return this;
        }
        appConfig.assistantName = wakeUpKeyWord;
        return this;
    }

    public FeatureAi setWakeUpKeyWordLocal(String wakeUpKeyWord) {
        final AppConfig appConfig = AppConfigHolder.appConfig;
        // Uses the same empty check as setWakeUpKeyWord but writes the separate assistantNameEn
        // field.
        if (TextUtils.isEmpty(wakeUpKeyWord)) {
            return this;
        }
        appConfig.assistantNameEn = wakeUpKeyWord;
        return this;
    }

    /**
     * The context is stored in every case. The analytics SDK is pre-initialised and initialised
     * only if setUseReport-style switching (setUseUmReport) was set to true and setUmAppKey gave a
     * non-empty key before this call.
     */
    public void initDataReportManager(Context context) {
        AnalyticsConfig reportConfig = PlaybackStrategy.HIGH_PRIORITY;
        reportConfig.context = context;
        if (reportConfig.enabled && !StringValidator.isEmpty((String) reportConfig.store)) {
            UMConfigure.preInit(context, (String) reportConfig.store, "Umeng");
            UMConfigure.init(context, (String) reportConfig.store, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }
}
