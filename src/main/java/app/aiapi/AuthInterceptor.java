package app.aiapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalravik.shesheng.api.MallApi;
import com.dalravik.shesheng.api.YinpageApi;
import com.selviro.ai.constant.Key;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.manager.SecretKeyCacheHolder;
import com.selviro.ai.manager.SecretKeyManager;

import ii.c0_2;
import ii.d0_2;
import ii.i0_2;
import ii.v;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;

import app.config.AnalyticsConfig;
import app.picture.AboutNavigator;
import app.picture.AppContext;
import app.picture.LocaleUtils2;
import app.picture.SignUtils;
import app.picture.StringUtils2;
import ni.f_2;

/**
 * The mode is fixed at construction and selects one header scheme. Modes 0 to 6 are handled
 * explicitly, and any other value goes to YinpageApi.intercept.
 */
public final class AuthInterceptor implements v {
    public final int mode;

    public AuthInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final i0_2 a(f_2 chain) {
        String headerValue;
        int mode = this.mode;
        d0_2 request = chain.e;
        switch (mode) {
            case 0:
                c0_2 azureBuilder = request.a();
                // Mode 0 adds the subscription key and region headers read from Key on every
                // request.
                azureBuilder.a("Ocp-Apim-Subscription-Key", Key.getAzureApiKey());
                azureBuilder.a("Ocp-Apim-Subscription-Region", Key.getAzureRegion());
                return chain.b(azureBuilder.b());
            case 1:
                c0_2 chatBuilder = request.a();
                // Mode 1 uses the key AzureChatHolder decrypted once at class load.
                chatBuilder.a("api-key", AzureChatHolder.apiKey);
                return chain.b(chatBuilder.b());
            case 2:
                // One millisecond reading feeds both the signed params and the timestamp header,
                // so the signed value matches what is sent.
                String licenseTimestamp = String.valueOf(System.currentTimeMillis());
                String languageCode = LicenseApiHolder.getLanguageCode();
                HashMap licenseParams = new HashMap();
                licenseParams.put("timestamp", licenseTimestamp);
                licenseParams.put("lang", languageCode);
                // reading these fields makes sure Key and SecretKeyManager are initialized
                int licenseKeyId = Key.appApiKey;
                String licenseSecret = SecretKeyManager.appSecret;
                // The sign covers only timestamp and lang. lang is always "zh" or "en".
                String licenseSign = SignUtils.signParams(SecretKeyCacheHolder.store.decryptWithSecretId("ys_license_api_secret"), licenseParams);
                c0_2 licenseBuilder = request.a();
                licenseBuilder.a("lang", languageCode);
                licenseBuilder.a("timestamp", licenseTimestamp);
                licenseBuilder.a("sign", licenseSign);
                return chain.b(licenseBuilder.b());
            case 3:
                // One clock reading serves both the signature input, tenantId followed by the
                // millis, and the ts header.
                long currentTimeMillis = System.currentTimeMillis();
                String tenantTimestamp = String.valueOf(currentTimeMillis);
                c0_2 tenantBuilder = request.a();
                int tenantKeyId = Key.appApiKey;
                String tenantSecret = SecretKeyManager.appSecret;
                SecretKeyManager store = SecretKeyCacheHolder.store;
                tenantBuilder.a("tenantId", store.decryptWithSecretId("ifly_sol_tenant_id"));
                String tenantId = store.decryptWithSecretId("ifly_sol_tenant_id");
                String apiKey = store.decryptWithSecretId("ifly_sol_api_key");
                try {
                    headerValue = PermissionResultCallback.hmacSha256(PermissionResultCallback.hashText(tenantId + currentTimeMillis), apiKey);
                } catch (Exception e) {
                    // A signing failure aborts the request with an unchecked exception instead of
                    // sending it unsigned.
                    throw new RuntimeException("\u2f63\u6210\u7b7e\u540d\u5931\u8d25", e);
                }
                tenantBuilder.a("signature", headerValue);
                tenantBuilder.a("ts", tenantTimestamp);
                String deviceId = AboutNavigator.getDeviceId(AppContext.context);
                // the device id is shifted by a sum derived from the timestamp before encoding
                byte[] bytes = tenantTimestamp.getBytes(StandardCharsets.UTF_8);
                int length = bytes.length;
                int index = 0;
                int shift = 0;
                while (index < length) {
                    // Each digit byte XOR 123 falls between 66 and 79, so a 13-digit millisecond
                    // timestamp gives a shift between 858 and 1027.
                    shift += (bytes[index] & 255) ^ 123;
                    index++;
                }
                byte[] deviceIdBytes = deviceId.getBytes(StandardCharsets.UTF_8);
                byte[] shifted = new byte[deviceIdBytes.length];
                for (int k = 0; k < deviceIdBytes.length; k++) {
                    // The subtraction wraps within a byte, so only the shift mod 256 matters. For
                    // example, a shift of 900 lowers each byte by 132.
                    shifted[k] = (byte) (deviceIdBytes[k] - shift);
                }
                // Standard java.util encoder, with padding.
                tenantBuilder.a("deviceId", Base64.getEncoder().encodeToString(shifted));
                return chain.b(tenantBuilder.b());
            case 4:
                // Mode 4 uses seconds, not milliseconds. The sign is computed over the service key
                // followed by the seconds, keyed with the same service key.
                long seconds = System.currentTimeMillis() / 1000;
                c0_2 serviceBuilder = request.a();
                serviceBuilder.a("timestamp", String.valueOf(seconds));
                serviceBuilder.a("sign", SignUtils.signValue(Key.getServiceKey() + seconds, Key.getServiceKey()));
                AnalyticsConfig tokenHolder = PlaybackStrategy.LOW_PRIORITY;
                String cachedToken = (String) tokenHolder.value;
                // After the first read the token stays cached in tokenHolder. A missing preference
                // caches "", which is not null, so the preference is not read again.
                if (cachedToken == null) {
                    SharedPreferences preferences = (SharedPreferences) AnalyticsConfig.getInstance().value;
                    tokenHolder.value = preferences.getString("user_token", "");
                    headerValue = (String) tokenHolder.value;
                } else {
                    headerValue = cachedToken;
                }
                serviceBuilder.a("token", headerValue);
                Locale currentLocale = LocaleUtils2.getCurrentLocale();
                // An empty language falls back to the default locale. Any language other than
                // Chinese is sent as "en".
                if (TextUtils.isEmpty(currentLocale.getLanguage())) {
                    currentLocale = LocaleUtils2.getDefaultLocale();
                }
                String language = Locale.CHINESE.getLanguage();
                if (!language.equals(currentLocale.getLanguage())) {
                    language = "en";
                }
                serviceBuilder.a("lang", language);
                Context context = AppContext.context;
                // With no context set, packageName is sent as an empty string.
                serviceBuilder.a("packageName", context != null ? context.getPackageName() : "");
                return chain.b(serviceBuilder.b());
            case 5:
                // Throws if RecyclerHolder.instance is null.
                RecyclerHolder.instance.getClass();
                String token = androidx.recyclerview.widget.i.x(((SharedPreferences) AnalyticsConfig.getInstance().value).getString("payment_user_account", ""));
                String payTimestamp = String.valueOf(System.currentTimeMillis());
                HashMap payParams = new HashMap();
                payParams.put("timestamp", payTimestamp);
                // The token is signed and sent only when non-empty, so the signed params and the
                // headers always match.
                if (!StringUtils2.isEmpty(token)) {
                    payParams.put("token", token);
                }
                int payKeyId = Key.appApiKey;
                String paySecret = SecretKeyManager.appSecret;
                String paySign = SignUtils.signParams(SecretKeyCacheHolder.store.decryptWithSecretId("usage_pay_api_key"), payParams);
                c0_2 payBuilder = request.a();
                payBuilder.a("timestamp", payTimestamp);
                payBuilder.a("sign", paySign);
                if (StringUtils2.isEmpty(token)) {
                    return chain.b(payBuilder.b());
                }
                payBuilder.a("token", token);
                return chain.b(payBuilder.b());
            case 6:
                // Modes 6 and above delegate the whole request and add nothing here.
                return MallApi.intercept(chain);
            default:
                return YinpageApi.intercept(chain);
        }
    }
}
