/*
 * Holds the Azure chat API key and an OkHttp builder with AuthInterceptor mode 1 attached; that
 * interceptor reads apiKey from this class.
 */
package app.aiapi;

import com.selviro.ai.constant.Key;
import com.selviro.ai.manager.SecretKeyCacheHolder;
import com.selviro.ai.manager.SecretKeyManager;

import okhttp3.OkHttpClient;


public abstract class AzureChatHolder {
    public static final String apiKey;
    public static AzureChatApi chatApi;
    public static final OkHttpClient.Builder client;

    static {
        int appApiKey = Key.defaultMode;
        String appSecret = SecretKeyManager.appSecret;
        // Decrypted once when the class loads, after Key and SecretKeyManager are touched, so
        // later secret changes are not reflected here.
        apiKey = SecretKeyCacheHolder.store.decryptWithSecretId("azure_api_key");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(new AuthInterceptor(1));
        client = builder;
    }
}
