/*
 * OkHttp builder for translation with AuthInterceptor mode 0, which attaches the Azure
 * subscription key and region.
 */
package app.aiapi;

import okhttp3.OkHttpClient;


public abstract class TranslationHolder {
    public static final OkHttpClient.Builder clientBuilder;
    public static TranslationApi api;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(new AuthInterceptor(0));
        clientBuilder = builder;
    }
}
