/*
 * Holds the app's mutable runtime settings as public fields: login and device identity, feature
 * and screen switches, the server choice, caches and history. refreshFeatureFlags reads the
 * platform permission bits from the shared AuthManager and, when bit 1 is set, re-runs
 * setServerType with the current serverType so the license type can override it. setServerType
 * does nothing until initialized is true. After that it derives serverType and isOverseas from the
 * license type, may switch featureEnabled on, and persists serverType under "server_type" through
 * AnalyticsConfig. Both methods read AuthManagerHolder.instance, so auth state must be loaded
 * before their results mean anything.
 */
package com.selviro.ai.manager;

import com.selviro.ai.data.SimpleLocation;

import config.AnalyticsConfig;

import constants.RecordModeConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.picture.LocaleUtils2;
import utils.PlatformFlags;

public final class AppConfig {
    public boolean isOverseas;
    public boolean initialized;
    public int serverType;
    public int storedServerType;
    public int pendingServerType;
    public boolean notificationsEnabled;
    public boolean autoLogin;
    public String languageTag;
    public String appChannel;
    public String accessKey;
    public String userId;
    public String token;
    public String deviceId;
    public String regionCode;

    public String assistantName = "小星小星";
    public String assistantNameEn = "XiaoXing XiaoXing";
    public boolean showAssistant = true;

    public final HashMap sessionCache = new HashMap();
    public final HashMap voiceCache = new HashMap();
    public final HashMap settingsCache = new HashMap();

    public boolean offlineMode = false;
    public boolean trialActive = false;

    public boolean vibrationEnabled = true;
    public boolean soundEnabled = true;

    public boolean analyticsEnabled = false;
    public final SimpleLocation location = new SimpleLocation();

    public boolean ttsEnabled = true;
    public boolean aclNotifyEnabled = false;
    public boolean wakeWordEnabled = false;

    public boolean dialogShown = false;
    public boolean loginRequired = false;

    public boolean debugLogging = false;
    /**
     * Format string with four slots filled in order: user id, time, sign and language, as the
     * query keys show.
     */
    public String h6Url = "https://ai.service.example/h6/#/?channel=original&userId=%s&time=%s&sign=%s&lang=%s";//H6地址

    public boolean historyEnabled = true;
    public boolean autoPlay = true;
    public boolean realtimeSubtitle = true;
    public List historyList = new ArrayList();
    public boolean proxyEnabled = false;
    public boolean cacheEnabled = false;
    public boolean micMuted = false;
    public int retryCount = 0;
    public boolean resumeEnabled = true;
    public int volumeLevel = 0;
    public boolean pushEnabled = false;
    public boolean vadEnabled = true;
    public boolean pairingRequested = false;
    public boolean featureEnabled = false; //是否支持 获取录音 同传 AI等功能
    public boolean grammarEnabled = true;
    public boolean betaEnabled = false;
    public boolean testMode = false;
    /**
     * Only writes made through setMicrosoftNodeIndex are persisted; assigning this field directly
     * changes memory only.
     */
    public int microsoftNodeIndex = 0; //微软节点index

    // Settings FeatureAi.init reads from preferences and the FeatureAi setters write.
    public boolean voiceAssistantShow;
    public int themeMode;
    public boolean showThemeSelect;
    public List authCodeLimitList = new ArrayList();
    public boolean showCallChat;
    public boolean userModuleEnabled;
    public boolean enableMacToLicense;
    public boolean enableReScan;
    public boolean enableCallTranslation;
    public boolean useIflyApi;
    public boolean enableVoiceAssistant;
    public boolean enableAudioOutputSettings;
    public boolean enableOversea;
    public boolean showHomeBack;
    public boolean showDeepSeek;
    public boolean showChinaMobileAi;
    public boolean showRecordSummary;
    public boolean showAbout;
    public boolean showFeedback;
    public boolean showContactUs;
    public boolean showLanguageSelect;
    public boolean showVersion;
    public boolean showPolicyAndAgreement;
    public boolean showFreeTalk;
    public boolean showDiscovery;
    public boolean forceLogin;
    public boolean autoUpdateDeviceInfo;
    public boolean forceUseEarphone;
    public final HashMap agreementUrls = new HashMap();
    public final HashMap policyUrls = new HashMap();
    public final HashMap activeAgreementUrls = new HashMap();
    public String deviceLicense;
    public int deviceType;

    // Screen switches the AI screens read.
    public boolean showAvatar;
    public boolean showItemC;
    public boolean showItemG;
    public boolean requireAuth;
    public boolean exitWhenLoggedOut;
    public boolean showConversation;
    public boolean localEntryEnabled;
    /** Image understanding runs on the on-device model (it must be loaded first); false: in the cloud. */
    public boolean useLocalModel;
    public boolean optionEntryEnabled;
    public boolean developerModeOn;
    public boolean developerEntryEnabled;
    public boolean watchEntryEnabled;
    public boolean deviceRequired;
    public boolean compactMode;
    public boolean translationOn;
    public boolean trialEnabled;
    public boolean premium;
    public boolean callTransEnabled;
    public boolean gatewayEnabled;
    public boolean offlineEnabled;
    public boolean voiceEnabled;
    public boolean videoEnabled;
    public boolean cameraEnabled;
    public boolean extraEnabled;
    public boolean extraFeatureEnabled;
    public boolean licenseCheckEnabled;
    public boolean defaultCnEn;
    public boolean microsoftHidden;
    public int recordMode;
    public int speechMode;
    // Azure region choice Key reads: 0 picks a region from the locale's country, 1..6 pin one.
    public int regionMode;
    public boolean altFlag;
    public boolean authEnabled;
    public boolean authRequired;
    public boolean deviceFeatureEnabled;
    public boolean useChinaMobile;
    public boolean showFeatureA;
    public boolean showFeatureB;
    public boolean showFeatureC;
    public boolean showFeatureD;
    public boolean showFeatureE;
    public boolean showFeatureF;

    /**
     * 校验平台权限 配置AI功能和海外功能
     */
    public final void refreshFeatureFlags() {
        // Bit 1 of aiPlatform is the AI permission and bit 2 the overseas one. Both set:
        // featureEnabled true and the server re-derived. Only bit 1: featureEnabled false and the
        // server re-derived. Only bit 2: featureEnabled true and the server untouched. Neither:
        // nothing changes, and featureEnabled keeps its previous value.
        AuthManager authManager = AuthManagerHolder.instance;
        boolean hasAiPermission = PlatformFlags.hasFlag(authManager.aiPlatform, 1);
        boolean hasOverseasPermission = PlatformFlags.hasFlag(authManager.aiPlatform, 2);
        if (hasAiPermission && hasOverseasPermission) {
            featureEnabled = true;
            // Passing the current serverType lets an auto license keep the user's choice, while
            // fixed license types replace it.
            setServerType(this.serverType);
        } else if (hasAiPermission) {
            // setServerType cannot switch featureEnabled back on in this branch, because it checks
            // the same bit 2, which is absent here.
            featureEnabled = false;
            setServerType(this.serverType);
        } else if (hasOverseasPermission) {
            featureEnabled = true;
        }
    }

    public final void setMicrosoftNodeIndex(int i) {
        this.microsoftNodeIndex = i;
        // AnalyticsConfig.putInt takes the value first and the key second.
        AnalyticsConfig.getInstance().putInt(i,"server_node_microsoft");
    }

    /**
     * Synchronized so that concurrent callers cannot interleave their writes to serverType,
     * isOverseas and featureEnabled.
     */
    public final synchronized void setServerType(int serverType) {
        // Before initialization the request is dropped entirely; it is neither stored nor
        // persisted.
        if (!initialized) {
            return;
        }
        AuthManager authManager = AuthManagerHolder.instance;
        // Without auth the requested value is taken as given and persisted, and isOverseas and
        // featureEnabled are left as they were.
        if (!authManager.isAuth()) {
            this.serverType = serverType;
            AnalyticsConfig.getInstance().putInt(this.serverType, "server_type");
            return;
        }
        int licenseType = authManager.licenseType;
        // License 0 forces domestic, the overseas license forces overseas, and the auto license
        // honours the argument. Any other license type leaves serverType and isOverseas unchanged
        // but still reaches the persist step.
        if (licenseType == 0) {
            this.isOverseas = false;
            this.serverType = RecordModeConstants.SERVER_DOMESTIC;
        } else if (licenseType == RecordModeConstants.LICENSE_TYPE_OVERSEAS) {
            this.isOverseas = true;
            this.serverType = RecordModeConstants.SERVER_OVERSEAS;
        } else if (licenseType == RecordModeConstants.LICENSE_TYPE_AUTO) {
            this.serverType = serverType;
            // 0 means unspecified, and the result is overseas unless the locale is exactly zh-CN.
            // For example, zh-TW differs in country and en-CN in language, so both give true. A
            // serverType outside the four listed values keeps the previous isOverseas.
            if (serverType == 0) {
                // 未指定时按系统语言判断是否海外
                Locale locale = LocaleUtils2.getCurrentLocale();
                Locale locale2 = Locale.SIMPLIFIED_CHINESE;
                this.isOverseas = !locale2.getLanguage().equals(locale.getLanguage()) || !locale2.getCountry().equals(locale.getCountry());
            } else if (serverType == RecordModeConstants.SERVER_DOMESTIC) {
                this.isOverseas = false;
            } else if (serverType == RecordModeConstants.SERVER_OVERSEAS_ALT) {
                this.isOverseas = true;
            } else if (serverType == RecordModeConstants.SERVER_OVERSEAS) {
                this.isOverseas = true;
            }
        }
        // featureEnabled is only ever switched on here, never off, and only when the result is
        // overseas and bit 2 is granted.
        boolean hasOverseasPermission  = PlatformFlags.hasFlag(authManager.aiPlatform, 2);
        if (this.isOverseas && hasOverseasPermission){
            featureEnabled = true;
        }
        // What gets persisted is the resulting serverType, which can differ from the argument
        // under a fixed license.
        AnalyticsConfig.getInstance().putInt(this.serverType, "server_type");
    }

    /** The holder's config itself (AIImageUnderstandingCallback reads it before a request). */
    public AppConfig getConfig() {
        return this;
    }
}
