package com.dalravik.shesheng.api;

import android.os.Handler;
import android.os.Looper;

import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.manager.LoginManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The store's account service. The base URL is a placeholder; the system property
 * shesheng.mall.base points it at another server.
 */
public final class MallApi {
    private static Service service;

    public interface Service {
        @FormUrlEncoded
        @POST("/index.php/home/mall/editPhone")
        Call<CommonResponse> editMallPhone(@Field("areaCode") String areaCode, @Field("phone") String phone);
    }

    private MallApi() {
    }

    public static synchronized Service getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(MallApi::intercept)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("shesheng.mall.base", "https://mall.example/"))
                    .client(client)
                    // answers arrive on the main thread, as on a device, also where Retrofit
                    // does not detect Android (Robolectric)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /**
     * Sends the store requests with the user's session token.
     */
    public static Response intercept(Interceptor.Chain chain) throws IOException {
        String token = LoginManager.getInstance().getUserToken();
        Request request = chain.request().newBuilder()
                .header("token", token == null ? "" : token)
                .build();
        return chain.proceed(request);
    }
}
