/*
 * Performs one home-screen action chosen by the code fixed at construction. Most codes launch a
 * feature screen. Code 0 sets entry visibility from the app config, and code 5 opens a signed web
 * page for the logged-in user. Code 8 either shows license details or looks up device information
 * in a memory cache, then a persistent store, and finally over the network. The device lookup
 * reports to a ResultConsumer, which gets either the info or an exception. Configuration and auth
 * state come from shared holder singletons.
 */
package app.callback2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.selviro.ai.R;
import com.selviro.ai.data.ChinaMobileAiConfig;
import com.selviro.ai.data.request.ChinaMobileDeviceInfoRequestBody;
import com.selviro.ai.data.response.ChinaMobileCommonResponse;
import com.selviro.ai.data.response.ChinaMobileDeviceInfo;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.ClientHolder;
import com.selviro.ai.manager.DeviceInfoCacheFunction;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.QhPsActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.WebActivity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.aiapi.ChinaMobileDeviceApi;
import app.aiapi.ChinaMobileHolder;
import app.aiapi.LicenseApiHolder;
import app.aiapi.RetryInterceptor;
import binding.AIHomeBinding;
import app.net.ClientPlugin;
import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import session.AiSessionManager;
import logging.LogHelper;
import app.audio.LogUtil;
import app.logging.LogSink;
import app.picture.ActivityLauncher;
import app.picture.PlatformChecker;
import app.picture.SignUtils;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;
import app.picture.ToastUtils2;
import config.AnalyticsConfig;

public final class HomeMenuRunnable implements Runnable {
    public final int action;
    public final AIHomeActivity activity;

    public HomeMenuRunnable(AIHomeActivity host, int actionType) {
        this.action = actionType;
        this.activity = host;
    }


    @Override
    public final void run() {
        int action = this.action;
        AIHomeActivity host = this.activity;
        switch (action) {

        case 0: {
            int i2 = AIHomeActivity.REQUEST_CODE;
            AppConfig appConfig = AppConfigHolder.instance;
            // Feature A shows only when not overseas, its flag is on and featureEnabled is false;
            // B hides when overseas or when its flag is off; C needs both the C and D flags; and E
            // also needs call translation support from the auth manager.
            boolean shouldShowA = !appConfig.isOverseas && appConfig.showFeatureA && !appConfig.featureEnabled;
            ((AIHomeBinding) host.viewBinding).featureAEntry.setVisibility(shouldShowA ? View.VISIBLE : View.GONE);
            ((AIHomeBinding) host.viewBinding).featureBEntry.setVisibility(appConfig.isOverseas || !appConfig.showFeatureB ? View.GONE : View.VISIBLE);

            // This reduces to: visible only when featureEnabled and isOverseas are both false, and
            // showFeatureF cannot change the result because isOverseas alone already yields 0. For
            // example, both false gives 1, so the entry is shown.
            int shouldB1 = appConfig.featureEnabled || appConfig.isOverseas && appConfig.showFeatureF || appConfig.isOverseas ? 0 : 1;
            ((AIHomeBinding) host.viewBinding).featureB1Entry.setVisibility(shouldB1 != 0 ? View.VISIBLE : View.GONE);

            ((AIHomeBinding) host.viewBinding).featureCEntry.setVisibility(appConfig.showFeatureC && appConfig.showFeatureD ? View.VISIBLE : View.GONE);
            ((AIHomeBinding) host.viewBinding).featureEEntry.setVisibility(appConfig.showFeatureE && AuthManagerHolder.instance.isSupportCallTrans() ? View.VISIBLE : View.GONE);
            return;
        }

        case 1:
            int i4 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, VoiceTranslationActivity.class);
            return;
        case 2:
            int i5 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, SimulInterpActivity.class);
            return;
        case 3:
            int i6 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, AIDrawActivity.class);
            return;
        case 4: {
            int i7 = AIHomeActivity.REQUEST_CODE;
            int k = QhPsActivity.DEFAULT_TYPE;
            Intent intent = new Intent(host, QhPsActivity.class);
            // Cases 4 and 7 open the same screen and differ only in the qh_ps_type extra, which is
            // 0 here and 1 there.
            intent.putExtra("qh_ps_type", 0);
            host.startActivity(intent);
            return;
        }
        case 5: {
            int i8 = AIHomeActivity.REQUEST_CODE;
            AppConfig appConfig = AppConfigHolder.instance;
            // Overseas installs do nothing for this action.
            if (appConfig.isOverseas) {
                return;
            }


            String tag = host.tag;

            Intent intent = new Intent(host, WebActivity.class);
            AnalyticsConfig session = PlaybackStrategy.LOW_PRIORITY;
            UserInfo userInfo = session.getUserInfo();
            // Both the logged-in flag and a user record are required; if either is missing, the
            // code logs and shows an access-failed toast.
            if (session.loggedIn && userInfo != null) {
                String userName = userInfo.getUserName();
                String email = userInfo.getEmail();
                String openId = userInfo.getOpenId();
                String uuid = userInfo.getUuid();
                // The identity falls back in order through user name, email, open id and uuid; if
                // all are empty it ends up empty and the access-failed branch runs.
                if (StringUtils2.isEmpty(userName)) {
                    if (!StringUtils2.isEmpty(email)) {
                        userName = email;
                    } else if (!StringUtils2.isEmpty(openId)) {
                        userName = openId;
                    } else if (!StringUtils2.isEmpty(uuid)) {
                        userName = uuid;
                    } else {
                        userName = "";
                    }
                }
                if (StringUtils2.isEmpty(userName)) {
                    LogUtil.logError(tag, "jumpDeepSeekPage userId is null");
                    ToastUtils2.show(host, host.getString(R.string.toast_failed_access));
                } else {
                    // The timestamp is in whole seconds, so for example 12345 ms gives "12"; the
                    // same string goes into the signed text and the URL.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    String signStr = "YOUR_SIGN_KEY" + timestamp;

                    String langCode = LicenseApiHolder.getLanguageCode();
                    String sign = SignUtils.sign(signStr, "YOUR_SIGN_KEY");
                    // h6Url takes four arguments in this order: user id, timestamp, signature,
                    // language code. A format with more specifiers throws from String.format.
                    String baseUrl = String.format(appConfig.h6Url, userName, timestamp, sign, langCode);
                    // The theme parameter follows the current night mode and is appended to the
                    // builder that the helper returns for baseUrl and an ampersand, so the final
                    // URL ends with theme=dark or theme=light.
                    String urlWithTheme = (ThemeUtils.isDarkMode(host) ? "theme=dark" : "theme=light");
                    String url = com.umeng.analytics.pro.a0_2.k(baseUrl, "&").append(urlWithTheme).toString();
                    LogHelper.logJoined("jumpDeepSeekPage URL = ", url, tag);
                    intent.putExtra("url", url);
                    intent.putExtra("is_day_and_night", true);
                    host.startActivity(intent);

                    // After the web screen is started, the usage session is cleared first and then
                    // marked used, in that order.
                    AnalyticsConfig usageSession = PlaybackStrategy.LOWLATENCY;
                    usageSession.clearUsage();
                    usageSession.markUsed();
                }
            } else {
                LogUtil.logError(tag, "jumpDeepSeekPage userInfo is null");
                ToastUtils2.show(host, host.getString(R.string.toast_failed_access));
            }
            return;
        }
        case 6:
            int i9 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, AIChatActivity.class);
            return;
        case 7: {
            int i10 = AIHomeActivity.REQUEST_CODE;
            int k = QhPsActivity.DEFAULT_TYPE;
            Intent intent = new Intent(host, QhPsActivity.class);
            intent.putExtra("qh_ps_type", 1);
            host.startActivity(intent);
            return;
        }
        case 8: {
            int i11 = AIHomeActivity.REQUEST_CODE;
            AuthManager authManager = AuthManagerHolder.instance;
            // When the platform check against 3 fails, no lookup happens; instead a dialog lists
            // bid, pid, device id and license, plus the config's token, device id and access key.
            if (!PlatformChecker.check(authManager.aiPlatform, 3)) {
                AppConfig appConfig = AppConfigHolder.instance;
                host.showMessage(host.getString(R.string.license_info) + "\n" + ("BID：" + authManager.bid + "\nPID：" + authManager.pid + "\nMAC：" + authManager.deviceId + "\nLicense：" + authManager.license + "\nDevInfo：" + appConfig.token + "," + appConfig.deviceId + "," + appConfig.accessKey));
                return;
            }
            AppConfig appConfig2 = AppConfigHolder.instance;
            if (appConfig2.isOverseas) {
                return;
            }

            // The loading dialog is shown before either branch, and one consumer is shared by the
            // cache hit, the network result and the invalid-config path.
            host.showLoadingDialog();
            AiSessionManager cacheManager = ClientHolder.instance;
            ChinaMobileAiConfig config = (ChinaMobileAiConfig) cacheManager.chinaMobileAiConfig;
            ResultConsumer consumer = new ResultConsumer(0, host);
            if (config != null && config.isValid()) {
                String cacheKey = config.buildCacheKey();
                // A config expiry of zero or less falls back to 604800000, and the value is handed
                // to the cache writer used for the network result.
                long expiry = config.getExpiryDeviceInfo() > 0L ? config.getExpiryDeviceInfo() : 604800000L;
                ChinaMobileDeviceInfo info;
                // Memory cache first, then the persistent store; a broken stored entry is removed
                lookup: {
                    // An empty cache key skips both caches and forces a network request.
                    if (!TextUtils.isEmpty(cacheKey)) {
                        info = (ChinaMobileDeviceInfo) ((ConcurrentHashMap) cacheManager.memoryCache).get(cacheKey);
                        if (info == null) {
                            // The store read and parse run under the manager's lock. A parsed
                            // entry is copied into the memory cache and the break keeps it; a
                            // missing store, an empty string or a null parse falls through to info
                            // = null.
                            synchronized (cacheManager.lock) {
                                CallbackDispatcher3 store = (CallbackDispatcher3) cacheManager.backing;
                                String json;
                                if (store == null) {
                                    json = null;
                                } else {
                                    json = store.getCachedString(cacheKey);
                                }
                                if (!TextUtils.isEmpty(json)) {
                                    try {
                                        info = ((Gson) cacheManager.gson).fromJson(json, ChinaMobileDeviceInfo.class);
                                        if (info != null) {
                                            ((ConcurrentHashMap) cacheManager.memoryCache).put(cacheKey, info);
                                            break lookup;
                                        }
                                    } catch (Exception e) {
                                        CallbackDispatcher3 brokenStore = (CallbackDispatcher3) cacheManager.backing;
                                        if (brokenStore != null) {
                                            brokenStore.removeCachedString(cacheKey);
                                        }
                                    }
                                }
                            }
                            info = null;
                        }
                    } else {
                        info = null;
                    }
                }
                // A cache hit calls the consumer directly, with no error and on the calling
                // thread.
                if (info != null) {
                    consumer.accept(info, null);
                } else {
                    ChinaMobileDeviceInfoRequestBody body = ChinaMobileDeviceInfoRequestBody.buildRequest(config.getProductId(),
                            config.getProductKey(), config.getDeviceNo(), config.getDeviceNoType());
                    // The service is built once and kept in a static holder, so later calls reuse
                    // it, and the shared client builder is configured only on that first build.
                    if (ChinaMobileHolder.service == null) {
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogSink(8));
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                        okhttp3.OkHttpClient.Builder clientBuilder = ChinaMobileHolder.clientBuilder;
                        clientBuilder.hostnameVerifier(new ClientPlugin());
                        TimeUnit unit = TimeUnit.SECONDS;
                        // Connect, read and write timeouts are each 15 seconds.
                        clientBuilder.connectTimeout(15L, unit);
                        clientBuilder.readTimeout(15L, unit);
                        clientBuilder.writeTimeout(15L, unit);
                        RetryInterceptor retryInterceptor = new RetryInterceptor(500L, 3, 8000L);
                        clientBuilder.interceptors().add(retryInterceptor);
                        // OkHttp's built-in retry on connection failure is turned off, and the
                        // pool keeps zero idle connections with a 1 second keep-alive.
                        clientBuilder.retryOnConnectionFailure(false);
                        clientBuilder.connectionPool(new ConnectionPool(0, 1L, unit));
                        // The logging interceptor is added after the retry interceptor, so it sits
                        // later in the application interceptor chain.
                        clientBuilder.interceptors().add(loggingInterceptor);
                        okhttp3.OkHttpClient client = clientBuilder.build();
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        retrofitBuilder.client(client);
                        // A system property can override the base URL; otherwise the built-in
                        // default is used.
                        retrofitBuilder.baseUrl(System.getProperty("shesheng.chinamobile.base", "https://chinamobile.example"));
                        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                        ChinaMobileHolder.service = (ChinaMobileDeviceApi) retrofitBuilder.build().create(ChinaMobileDeviceApi.class);
                    }
                    retrofit2.Call<ChinaMobileCommonResponse<ChinaMobileDeviceInfo>> call = ChinaMobileHolder.service.fetchDeviceSecretInfo(body);
                    // The dispatcher is given both the cache writer, which is built with the
                    // request, cacheKey and expiry, and the same consumer that the cache path
                    // uses.
                    DeviceInfoCacheFunction cacheWriter = new DeviceInfoCacheFunction(cacheManager, body, cacheKey, expiry);
                    call.enqueue(new CallbackDispatcher(18, cacheWriter, consumer, false));
                }
            } else {
                // A missing or invalid config reports an IllegalArgumentException to the consumer
                // instead of making a request, using the config's own tip as the reason.
                String reason = config == null ? "Config is null" : config.getInvalidTip();
                consumer.accept(null, new IllegalArgumentException("Invalid config " + reason));
            }
            return;
        }
        case 9:
            int i12 = AIHomeActivity.REQUEST_CODE;
            host.refresh(true);
            return;
        case 10:
            int i13 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, MachineTranslationActivity.class);
            return;
        case 11:
            int i14 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, CallTranslationActivity.class);
            return;
        case 12:
            int i15 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, RecordListActivity.class);
            return;
        case 13:
            int i16 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, ConvTranslationActivity.class);
            return;
        // Any code above 13, or a negative one, opens the free-talk screen.
        default:
            int i17 = AIHomeActivity.REQUEST_CODE;
            ActivityLauncher.launch(host, FreeTalkActivity.class);
            return;
        }
    }
}
