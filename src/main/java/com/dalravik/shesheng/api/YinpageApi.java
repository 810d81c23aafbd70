package com.dalravik.shesheng.api;

import android.os.Handler;
import android.os.Looper;

import com.dalravik.shesheng.manager.LoginManager;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one YinpageService of the companion app. The base URL is a placeholder; the system
 * property shesheng.api.base points it at another server (the stand-in on this machine in tests).
 */
public final class YinpageApi {
    private static YinpageService service;

    private YinpageApi() {
    }

    public static synchronized YinpageService create() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(YinpageApi::intercept)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("shesheng.api.base", "https://api.example/"))
                    .client(client)
                    // answers arrive on the main thread, as on a device, also where Retrofit
                    // does not detect Android (Robolectric)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(YinpageService.class);
        }
        return service;
    }

    /**
     * Adds the session token and the app language to every request of the own backend.
     */
    public static Response intercept(Interceptor.Chain chain) throws IOException {
        String token = LoginManager.getInstance().getUserToken();
        Request request = chain.request().newBuilder()
                .header("token", token == null ? "" : token)
                .header("lang", Locale.getDefault().getLanguage())
                .build();
        return chain.proceed(request);
    }
}
