/*
 * Lazily builds and caches one Retrofit service over a shared OkHttp builder. The static block
 * installs AuthInterceptor first. The first getService call then appends timeouts, a retry
 * interceptor, a connection pool and a logging interceptor before building the client.
 * Interceptors run in the order auth, retry, logging, so each retry attempt is logged separately.
 */
package app.aiapi;

import android.os.Handler;
import android.os.Looper;

import app.logging.LogSink;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


import java.util.concurrent.TimeUnit;

public abstract class OriginalSoundApi {


    /**
     * getService mutates this builder after class init, so anything added here before the first
     * getService call is included in the built client.
     */
    public static final OkHttpClient.Builder httpClient;

    static {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.interceptors().add(new AuthInterceptor(4));
        httpClient = builder;
    }

    public static OriginalSoundService service;
    public static OriginalSoundService altService;

    public static synchronized OriginalSoundService getService() {
        if (service == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogSink(14));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // ========== 超时设置 ==========
            httpClient.connectTimeout(15L, TimeUnit.SECONDS);   // 连接超时
            httpClient.readTimeout(15L, TimeUnit.SECONDS);   // 读取超时
            httpClient.writeTimeout(15L, TimeUnit.SECONDS);   // 写入超时
            //  重试 + 指数退避拦截器（500ms→1000ms→2000ms）
            RetryInterceptor retryInterceptor = new RetryInterceptor(500L, 3, 8000L);
            httpClient.interceptors().add(retryInterceptor);

            // 关闭连接失败重试，由拦截器控制退避逻辑
            httpClient.retryOnConnectionFailure(false);

            // The pool keeps no idle connections, so every request opens a fresh connection.
            httpClient.connectionPool(new ConnectionPool(0, 1L, TimeUnit.SECONDS));

            httpClient.interceptors().add(loggingInterceptor);

            OkHttpClient client = httpClient.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(client);
            retrofitBuilder.baseUrl(System.getProperty("shesheng.api.base", "https://api.example"));
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post); // main thread, as on a device
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            service = (OriginalSoundService) retrofitBuilder.build().create(OriginalSoundService.class);
        }
        return service;
    }
}
