package app.aiapi;

import android.text.TextUtils;

import app.logging.LogSink;
import app.network.ClientHook;
import app.picture.LocaleUtils2;
import app.callback2.p4_2;

import ii.a0_2;
import ii.z_2;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class LicenseApiHolder {
    public static final z_2 client;
    public static LicenseApi licenseApi;

    static {
        z_2 builder = new a0_2().a();
        builder.c.add(new AuthInterceptor(2));
        client = builder;
    }

    public static LicenseApi getLicenseApi() {
        // Built on the first call and cached, so later calls reuse the same instance and the setup
        // below runs once.
        if (licenseApi == null) {
            wi.a_2 logging = new wi.a_2(new LogSink(9));
            logging.b = 2;
            // builder is the shared client field, so everything below is added to client itself,
            // after the mode-2 AuthInterceptor.
            z_2 builder = client;
            builder.b(new ClientHook());
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Three separate 15-second limits are set.
            builder.a(15L, timeUnit);
            builder.c(15L, timeUnit);
            builder.d(15L, timeUnit);
            RetryInterceptor retry = new RetryInterceptor(500L, 3, 8000L);
            builder.c.add(retry);
            builder.f = false;
            builder.b = new p4_2(0, 1L, timeUnit);
            builder.c.add(logging);
            a0_2 httpClient = new a0_2(builder);
            c4.i retrofitBuilder = new c4.i(13);
            retrofitBuilder.c = httpClient;
            retrofitBuilder.c("https://api.example");
            retrofitBuilder.b(rj.a_2.c());
            licenseApi = (LicenseApi) retrofitBuilder.f().b(LicenseApi.class);
        }
        return licenseApi;
    }

    /**
     * Returns "zh" only when the current language, or the default when that is empty, is Chinese.
     * A French locale, for example, gives "en".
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
