package app.aiapi;

import app.callback2.p4_2;

import ii.a0_2;
import ii.z_2;

import java.util.concurrent.TimeUnit;

public abstract class OriginalSoundApi {


    public static final z_2 httpClient;

    static {

        z_2 builder = new a0_2().a();

        // Added when the class loads, so AuthInterceptor(4) precedes the retry and logging
        // interceptors appended in getService.
        builder.c.add(new AuthInterceptor(4));
        httpClient = builder;
    }

    public static OriginalSoundService service;
    public static OriginalSoundService altService;

    public static OriginalSoundService getService() {
        if (service == null) {

            wi.a_2 loggingInterceptor = new wi.a_2(new r1.c_2(14));
            loggingInterceptor.b = 2;
            // This is the same object as httpClient, so every change below also mutates that
            // static field.
            z_2 okHttpClient = httpClient;

            // ========== 超时设置 ==========
            okHttpClient.a(15L, TimeUnit.SECONDS);   // 连接超时
            okHttpClient.c(15L, TimeUnit.SECONDS);   // 读取超时
            okHttpClient.d(15L, TimeUnit.SECONDS);   // 写入超时
            //  重试 + 指数退避拦截器（500ms→1000ms→2000ms）
            RetryInterceptor retryInterceptor = new RetryInterceptor(500L, 3, 8000L);
            // maxRetries 3 allows at most four attempts. The waits add about 3.5 s, plus up to 0.9
            // s of jitter, on top of the per-attempt timeouts.
            okHttpClient.c.add(retryInterceptor);

            // 关闭连接失败重试，由拦截器控制退避逻辑
            okHttpClient.f = false;

            okHttpClient.b = new p4_2(0, 1L, TimeUnit.SECONDS);

            // Appended after the retry interceptor, keeping that list order.
            okHttpClient.c.add(loggingInterceptor);

            a0_2 clientBuilder = new a0_2(okHttpClient);

            c4.i retrofitBuilder = new c4.i(13);
            retrofitBuilder.c = clientBuilder;
            retrofitBuilder.c("https://api.example");
            retrofitBuilder.b(rj.a_2.c());
            service = (OriginalSoundService) retrofitBuilder.f().b(OriginalSoundService.class);
        }
        return service;
    }
}
