/*
 * Fetches encrypted API keys from a secret-key service and decrypts them on demand.
 * sendSignedRequest signs app_id, key_os_type and timestamp, builds the Retrofit service once and
 * stores it in ApiServiceHolder, then enqueues the call with a SecretKeyFetchCallback holding this
 * manager and the caller's callback. get and decryptWithSecretId look up an item by secret id in
 * secretKeys and decrypt its key with salt. Both fields must be filled before lookups return
 * anything, and nothing in this class assigns them.
 */
package com.selviro.ai.manager;

import app.aiapi.SecretKeyService;
import app.aiapi.RetryInterceptor;

import app.callback2.CallbackDispatcher;

import com.selviro.ai.constant.Key;
import com.selviro.ai.data.response.SecretKeyData;


import cookie.CookieStore;


import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.logging.LogSink;

import app.audio.LogUtil;

import utils.ApiServiceHolder;
import app.picture.StringUtils2;
import app.picture.ViewStateUtils;

public final class SecretKeyManager {
    /**
     * Read once at class load; it serves as the HMAC key for the request signature.
     */
    public static final String appSecret = Key.getKeyAppSecret();
    public static final String appId = Key.getKeyAppId();
    // Key reads the app id under this name too.
    public static final String name = appId;

    public List secretKeys; // 存储多个密钥
    public String salt;     // 存储解密用的salt

    /**
     * 发送签名请求获取密钥
     */
    public final void sendSignedRequest(String appId, CallbackDispatcher callback) {
        // The timestamp is in whole seconds, and the same value is both signed and sent, so the
        // two agree.
        long timestamp = System.currentTimeMillis() / 1000L;
        Map params = new HashMap();
        params.put("app_id", appId);
        params.put("key_os_type", String.valueOf(1));
        params.put("timestamp", String.valueOf(timestamp));

        // 生成反向签名
        String signature;
        try {
            // The keys are sorted in descending order, which gives timestamp, then key_os_type,
            // then app_id in the query string.
            TreeMap sortedParams = new TreeMap(Collections.reverseOrder());
            sortedParams.putAll(params);
            StringBuilder sb = new StringBuilder();

            // 构建URL查询字符串
            for (Map.Entry entry : (Set<Map.Entry>) sortedParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append((String) entry.getKey());
                sb.append("=");
                sb.append((String) entry.getValue());
            }
            String queryString = sb.toString();

            // 计算HmacSHA1
            String base64Str = Base64.getEncoder().encodeToString(queryString.getBytes());
            byte[] secretBytes = appSecret.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            byte[] hmacResult = mac.doFinal(base64Str.getBytes());

            // 计算MD5
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] md5Result = md.digest(hmacResult);

            // Hex编码
            StringBuilder hexStringBuilder = new StringBuilder();
            for (byte b : md5Result) {
                hexStringBuilder.append(String.format("%02x", Byte.valueOf(b)));
            }
            signature = hexStringBuilder.toString();
        } catch (Exception e) {
            com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("genReverseSignature error: "), "SecretUtil");
            // A signing failure is logged and the request still goes out, with an empty signature.
            signature = "";
        }

        // 首次使用时创建接口实例
        if (ApiServiceHolder.apiService == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogSink(13));
            // The logging interceptor is installed but set to log nothing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.cookieJar(new CookieStore());
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(15L, unit);
            clientBuilder.readTimeout(15L, unit);
            clientBuilder.writeTimeout(15L, unit);
            RetryInterceptor retryInterceptor = new RetryInterceptor(500L, 3, 8000L);
            clientBuilder.interceptors().add(retryInterceptor);
            // OkHttp's own retry on connection failure is off, so only RetryInterceptor retries.
            clientBuilder.retryOnConnectionFailure(false);
            // No idle connections are kept, so each call opens a fresh connection.
            clientBuilder.connectionPool(new ConnectionPool(0, 1L, unit));
            clientBuilder.interceptors().add(loggingInterceptor);
            OkHttpClient httpClient = clientBuilder.build();
            Retrofit.Builder apiBuilder = new Retrofit.Builder();
            apiBuilder.client(httpClient);
            // The base URL can be overridden through this system property; without it, the
            // built-in default is used.
            apiBuilder.baseUrl(System.getProperty("shesheng.secret.base", "https://sound.service.example"));
            apiBuilder.addConverterFactory(GsonConverterFactory.create());
            ApiServiceHolder.apiService = (SecretKeyService) apiBuilder.build().create(SecretKeyService.class);
        }
        // The 1 passed here matches the key_os_type value that was signed.
        ApiServiceHolder.apiService.getSecretKey(
                appId,
                1,
                timestamp,
                signature,
                null
        ).enqueue(new SecretKeyFetchCallback(this, callback));
    }


    /**
     * 安全获取API密钥
     */
    public final String get(String id) {
        return decryptWithSecretId(id);
    }

    /**
     * Returns null when secretKeys is null, the id is empty, no item matches, or the matched key
     * is empty. It also returns null, and logs, when salt is empty or decryption throws. The first
     * item whose secret id matches is used.
     */
    public final String decryptWithSecretId(String id) {
        String encryptedKey = null;
        if (secretKeys != null && !StringUtils2.isEmpty(id)) {
            for (Object obj : secretKeys) {
                SecretKeyData.SecretKeyItem item = (SecretKeyData.SecretKeyItem) obj;
                if (id.equals(item.getSecretId())) {
                    encryptedKey = item.getSecretKey();
                    break;
                }
            }
        }
        // 检查是否找到密钥
        if (StringUtils2.isEmpty(encryptedKey)) {
            return null;
        }

        // 检查salt
        if (StringUtils2.isEmpty(salt)) {
            LogUtil.logError("KeyManager", "decrypt failed: salt is empty");
            return null;
        }

        // 执行解密
        try {
            return ViewStateUtils.decrypt(encryptedKey, salt);
        } catch (Exception e) {
            com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("decrypt error: "), "KeyManager");
            return null;
        }
    }
}
