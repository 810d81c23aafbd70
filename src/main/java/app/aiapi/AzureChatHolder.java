package app.aiapi;

import com.selviro.ai.constant.Key;
import com.selviro.ai.manager.SecretKeyCacheHolder;
import com.selviro.ai.manager.SecretKeyManager;

import ii.a0_2;
import ii.z_2;

public abstract class AzureChatHolder {
    public static final String apiKey;
    public static AzureChatApi chatApi;
    public static final z_2 client;

    static {
        // These fields are read first, as in AuthInterceptor, so Key and SecretKeyManager are
        // initialized before the store is used.
        int appApiKey = Key.appApiKey;
        String appSecret = SecretKeyManager.appSecret;
        // Decrypted once at class load and reused for every mode-1 request.
        apiKey = SecretKeyCacheHolder.store.decryptWithSecretId("azure_api_key");
        z_2 builder = new a0_2().a();
        builder.c.add(new AuthInterceptor(1));
        client = builder;
    }
}
