/*
 * Builds the license Retrofit API lazily on top of a static OkHttp builder that already has
 * AuthInterceptor mode 2. It also supplies the language code that interceptor signs.
 */
package app.aiapi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.logging.LogSink;
import app.net.ClientPlugin;
import app.picture.LocaleUtils2;

import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class LicenseApiHolder {
    public static final OkHttpClient.Builder client;
    public static LicenseApi licenseApi;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(new AuthInterceptor(2));
        client = builder;
    }

    /**
     * On the first call this adds timeouts, retry and logging to the shared static builder, then
     * caches the API. Because later calls return the cached instance, those additions happen once.
     * Interceptors run in the order added: AuthInterceptor first, then retry, then logging.
     */
    public static LicenseApi getLicenseApi() {
        if (licenseApi == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new LogSink(9));
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder builder = client;
            builder.hostnameVerifier(new ClientPlugin());
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(15L, timeUnit);
            builder.readTimeout(15L, timeUnit);
            builder.writeTimeout(15L, timeUnit);
            // RetryInterceptor handles retries here, since OkHttp's own retry on connection
            // failure is switched off just below.
            RetryInterceptor retry = new RetryInterceptor(500L, 3, 8000L);
            builder.interceptors().add(retry);
            builder.retryOnConnectionFailure(false);
            // A pool with zero idle connections and a one-second keep-alive gives each call a
            // fresh connection.
            builder.connectionPool(new ConnectionPool(0, 1L, timeUnit));
            builder.interceptors().add(logging);
            OkHttpClient httpClient = builder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(httpClient);
            // The base URL can be overridden through the "shesheng.license.base" system property.
            retrofitBuilder.baseUrl(System.getProperty("shesheng.license.base", "https://api.example"));
            // Retrofit callbacks are posted to the main looper, so they run on the UI thread.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post); // main thread, as on a device
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            licenseApi = (LicenseApi) retrofitBuilder.build().create(LicenseApi.class);
        }
        return licenseApi;
    }

    /**
     * Returns "zh" when the current locale's language is "zh" and "en" for every other language,
     * using the default locale if the current language is empty.
     */
    public static String getLanguageCode() {
        Locale currentLocale = LocaleUtils2.getCurrentLocale();
        if (TextUtils.isEmpty(currentLocale.getLanguage())) {
            currentLocale = LocaleUtils2.getDefaultLocale();
        }
        String language = Locale.CHINESE.getLanguage();
        if (!language.equals(currentLocale.getLanguage())) {
            return "en";
        }
        return "zh";
    }
}
