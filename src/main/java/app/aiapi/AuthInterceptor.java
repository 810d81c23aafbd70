/*
 * Adds per-service authentication headers to outgoing OkHttp requests, with the scheme picked by
 * the mode fixed at construction. The holders shown here use mode 0 for translation, mode 1 for
 * Azure chat and mode 2 for the license API. Modes 2, 3 and 5 read decrypted secrets from
 * SecretKeyCacheHolder.store, and each builds its timestamp fresh on every call, so every request
 * carries a new signature. Each branch copies the incoming request through newBuilder, adds
 * headers, and hands exactly one request to chain.proceed. Modes 6 and above delegate the whole
 * step to MallApi or YinpageApi.
 */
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

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import config.AnalyticsConfig;
import app.picture.AboutNavigator;
import app.picture.AppContext;
import app.picture.LocaleUtils2;
import app.picture.SignUtils;
import app.picture.StringUtils2;

public final class AuthInterceptor implements Interceptor {
    /**
     * Selects the branch in intercept: 0 through 5 are handled here, 6 goes to MallApi, and any
     * other value, including negatives, goes to YinpageApi.
     */
    public final int mode;

    public AuthInterceptor(int mode) {
        this.mode = mode;
    }

    /**
     * Headers are added with addHeader rather than header, so a header the caller already set is
     * kept and a second value is appended beside it.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        String headerValue;
        int mode = this.mode;
        Request request = chain.request();
        switch (mode) {
            // Azure subscription key and region come from Key on every call, so a changed key is
            // picked up by the next request.
            case 0:
                Request.Builder azureBuilder = request.newBuilder();
                azureBuilder.addHeader("Ocp-Apim-Subscription-Key", Key.getAzureApiKey());
                azureBuilder.addHeader("Ocp-Apim-Subscription-Region", Key.getAzureRegion());
                return chain.proceed(azureBuilder.build());
            case 1:
                // Reading AzureChatHolder.apiKey forces that class's static block to run, which
                // decrypts the key once; later requests reuse that value.
                Request.Builder chatBuilder = request.newBuilder();
                chatBuilder.addHeader("api-key", AzureChatHolder.apiKey);
                return chain.proceed(chatBuilder.build());
            case 2:
                // Mode 2 signs exactly the timestamp and lang values it then sends as headers, so
                // the sent values and the signed map match.
                String licenseTimestamp = String.valueOf(System.currentTimeMillis());
                String languageCode = LicenseApiHolder.getLanguageCode();
                HashMap licenseParams = new HashMap();
                licenseParams.put("timestamp", licenseTimestamp);
                licenseParams.put("lang", languageCode);
                // reading these fields makes sure Key and SecretKeyManager are initialized
                int licenseKeyId = Key.defaultMode;
                String licenseSecret = SecretKeyManager.appSecret;
                String licenseSign = SignUtils.signParams(SecretKeyCacheHolder.store.decryptWithSecretId("ys_license_api_secret"), licenseParams);
                Request.Builder licenseBuilder = request.newBuilder();
                licenseBuilder.addHeader("lang", languageCode);
                licenseBuilder.addHeader("timestamp", licenseTimestamp);
                licenseBuilder.addHeader("sign", licenseSign);
                return chain.proceed(licenseBuilder.build());
            case 3:
                // One millisecond reading feeds both the ts header and the signed text, so the two
                // cannot drift apart within a request.
                long currentTimeMillis = System.currentTimeMillis();
                String tenantTimestamp = String.valueOf(currentTimeMillis);
                Request.Builder tenantBuilder = request.newBuilder();
                int tenantKeyId = Key.defaultMode;
                String tenantSecret = SecretKeyManager.appSecret;
                SecretKeyManager store = SecretKeyCacheHolder.store;
                // A missing key gives "" (a header value may not be null), so the server refuses.
                String tenantId = store.decryptWithSecretId("ifly_sol_tenant_id");
                tenantBuilder.addHeader("tenantId", tenantId == null ? "" : tenantId);
                String apiKey = store.decryptWithSecretId("ifly_sol_api_key");
                try {
                    // The signature is an HMAC-SHA256, keyed with the decrypted api key, over a
                    // hash of tenantId followed by the millisecond count. Any failure is rethrown
                    // unchecked, which aborts the call instead of sending an unsigned request.
                    headerValue = PermissionResultCallback.hmacSha256(PermissionResultCallback.hashText(tenantId + currentTimeMillis), apiKey);
                } catch (Exception e) {
                    throw new RuntimeException("\u2f63\u6210\u7b7e\u540d\u5931\u8d25", e);
                }
                tenantBuilder.addHeader("signature", headerValue);
                tenantBuilder.addHeader("ts", tenantTimestamp);
                String deviceId = AboutNavigator.getDeviceId(AppContext.context);
                // the device id is shifted by a sum derived from the timestamp before encoding
                byte[] bytes = tenantTimestamp.getBytes(StandardCharsets.UTF_8);
                int length = bytes.length;
                int index = 0;
                int shift = 0;
                // Each timestamp byte is XORed with 123 and the results are summed. For the text
                // "10": '1' is 49, and 49^123 is 74; '0' is 48, and 48^123 is 75; so shift is 149.
                while (index < length) {
                    shift += (bytes[index] & 255) ^ 123;
                    index++;
                }
                byte[] deviceIdBytes = deviceId.getBytes(StandardCharsets.UTF_8);
                byte[] shifted = new byte[deviceIdBytes.length];
                for (int k = 0; k < deviceIdBytes.length; k++) {
                    // The cast keeps only the low 8 bits, so shift acts modulo 256. For example,
                    // 'a' (97) minus 149 gives -52, which is stored as the byte -52.
                    shifted[k] = (byte) (deviceIdBytes[k] - shift);
                }
                // java.util.Base64's basic encoder writes one padded line with no line breaks,
                // which suits a header value.
                tenantBuilder.addHeader("deviceId", Base64.getEncoder().encodeToString(shifted));
                return chain.proceed(tenantBuilder.build());
            case 4:
                // Mode 4 works in whole seconds, unlike the millisecond timestamps of modes 2, 3
                // and 5. The same seconds value is both sent and signed.
                long seconds = System.currentTimeMillis() / 1000;
                Request.Builder serviceBuilder = request.newBuilder();
                serviceBuilder.addHeader("timestamp", String.valueOf(seconds));
                // The service key is both prepended to the seconds and passed as the signing key,
                // so its value appears twice in the computation.
                serviceBuilder.addHeader("sign", SignUtils.signValue(Key.getServiceKey() + seconds, Key.getServiceKey()));
                AnalyticsConfig tokenHolder = PlaybackStrategy.LOW_PRIORITY;
                String cachedToken = (String) tokenHolder.store;
                // The token is read from preferences only while the holder's store is null. After
                // the first read, even an empty string is cached and reused, so a later change to
                // "user_token" is not seen by this path.
                if (cachedToken == null) {
                    SharedPreferences preferences = (SharedPreferences) AnalyticsConfig.getInstance().value;
                    tokenHolder.store = preferences.getString("user_token", "");
                    headerValue = (String) tokenHolder.store;
                } else {
                    headerValue = cachedToken;
                }
                serviceBuilder.addHeader("token", headerValue);
                Locale currentLocale = LocaleUtils2.getCurrentLocale();
                if (TextUtils.isEmpty(currentLocale.getLanguage())) {
                    currentLocale = LocaleUtils2.getDefaultLocale();
                }
                // Locale.CHINESE.getLanguage() is "zh", so a Chinese locale sends "zh" and every
                // other language sends "en". An empty current language first falls back to the
                // default locale.
                String language = Locale.CHINESE.getLanguage();
                if (!language.equals(currentLocale.getLanguage())) {
                    language = "en";
                }
                serviceBuilder.addHeader("lang", language);
                Context context = AppContext.context;
                // Without an application context, packageName is sent as an empty string rather
                // than skipped.
                serviceBuilder.addHeader("packageName", context != null ? context.getPackageName() : "");
                return chain.proceed(serviceBuilder.build());
            case 5:
                RecyclerHolder.instance.getClass();
                // The payment token comes from the "payment_user_account" preference through
                // androidx.recyclerview.widget.i.x, read fresh on every request.
                String token = androidx.recyclerview.widget.i.x(((SharedPreferences) AnalyticsConfig.getInstance().value).getString("payment_user_account", ""));
                String payTimestamp = String.valueOf(System.currentTimeMillis());
                HashMap payParams = new HashMap();
                payParams.put("timestamp", payTimestamp);
                // The token joins the signed map only when it is non-empty, and the header at the
                // end follows the same test, so the sign covers the token exactly when the token
                // is sent.
                if (!StringUtils2.isEmpty(token)) {
                    payParams.put("token", token);
                }
                int payKeyId = Key.defaultMode;
                String paySecret = SecretKeyManager.appSecret;
                // The sign is computed over the timestamp alone, or over the timestamp and token,
                // using the decrypted "usage_pay_api_key" secret.
                String paySign = SignUtils.signParams(SecretKeyCacheHolder.store.decryptWithSecretId("usage_pay_api_key"), payParams);
                Request.Builder payBuilder = request.newBuilder();
                payBuilder.addHeader("timestamp", payTimestamp);
                payBuilder.addHeader("sign", paySign);
                if (StringUtils2.isEmpty(token)) {
                    return chain.proceed(payBuilder.build());
                }
                payBuilder.addHeader("token", token);
                return chain.proceed(payBuilder.build());
            // Mode 6 hands the whole chain to MallApi, which both builds the request and proceeds.
            case 6:
                return MallApi.intercept(chain);
            default:
                return YinpageApi.intercept(chain);
        }
    }
}
