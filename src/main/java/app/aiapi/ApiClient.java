/*
 * Builds each of three Retrofit services on first use and returns the same instance afterwards.
 * Each getter is synchronized on the class, so concurrent first calls build only one client. Every
 * service has its own OkHttpClient, Gson conversion, and callbacks posted to the main looper.
 */
package app.aiapi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the trial and usage service and the iFlytek chat and picture-drawing services. Base URLs
 * are placeholders; the system properties shesheng.trial.base, shesheng.ifly.chat.base and
 * shesheng.ifly.draw.base point them elsewhere.
 */
public abstract class ApiClient {
    /**
     * Null until the matching getter first runs, and never reset.
     */
    private static TrialService trialService;
    private static IflyAIDrawApi drawApi;
    private static IflyAIChatApi chatApi;

    /**
     * Callbacks of calls made through this service run on the main thread through the Handler
     * executor.
     */
    public static synchronized TrialService getTrialService() {
        if (trialService == null) {
            // AuthInterceptor runs first, so RetryInterceptor receives the request it produced.
            // OkHttp's own connection retry is off, which leaves retries to RetryInterceptor.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor(5))
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .addInterceptor(new RetryInterceptor(500L, 3, 8000L))
                    .retryOnConnectionFailure(false)
                    .build();
            // The system property is read only on this first build; changing it later has no
            // effect on the cached service.
            trialService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("shesheng.trial.base", "https://trial.example"))
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(TrialService.class);
        }
        return trialService;
    }

    public static synchronized IflyAIDrawApi getDrawApi() {
        if (drawApi == null) {
            // The draw and chat services use IflyAuthInterceptor in modes 1 and 0, with no retry
            // interceptor.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new IflyAuthInterceptor(1))
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build();
            drawApi = new Retrofit.Builder()
                    .baseUrl(System.getProperty("shesheng.ifly.draw.base", "https://draw.example"))
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IflyAIDrawApi.class);
        }
        return drawApi;
    }

    public static synchronized IflyAIChatApi getChatApi() {
        if (chatApi == null) {
            // Chat allows 60 seconds to read a response, twice the draw service's read timeout.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new IflyAuthInterceptor(0))
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .build();
            chatApi = new Retrofit.Builder()
                    .baseUrl(System.getProperty("shesheng.ifly.chat.base", "https://chat.example"))
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IflyAIChatApi.class);
        }
        return chatApi;
    }
}
