/*
 * Builds and caches a second Retrofit service on its own OkHttp builder. AuthInterceptor is added
 * at class init; logging, 100-second timeouts and a custom hostname verifier are added on the
 * first getSummaryService call. Unlike OriginalSoundApi, it adds no retry interceptor and keeps
 * OkHttp's default connection pool. It also provides helpers for HMAC-SHA1 to Base64 and MD5 to
 * lowercase hex.
 */
package app.aiapi;

import android.os.Handler;
import android.os.Looper;
import app.net.ClientPlugin;
import app.logging.LogSink;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class SummaryApi {
    public static final OkHttpClient.Builder summaryHttpClient;

    static {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.interceptors().add(new AuthInterceptor(3));
        summaryHttpClient = builder;
    }

    public static SummaryService summaryService;

    public static synchronized SummaryService getSummaryService() {
        if (summaryService == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogSink(12));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Hostname checks during TLS handshakes are delegated to ClientPlugin rather than
            // OkHttp's default verifier.
            summaryHttpClient.hostnameVerifier(new ClientPlugin());


            summaryHttpClient.connectTimeout(100L, TimeUnit.SECONDS);
            summaryHttpClient.readTimeout(100L, TimeUnit.SECONDS);
            summaryHttpClient.writeTimeout(100L, TimeUnit.SECONDS);

            summaryHttpClient.interceptors().add(loggingInterceptor);

            OkHttpClient client = summaryHttpClient.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(client);
            // A system property overrides the base URL; otherwise the default host is used.
            retrofitBuilder.baseUrl(System.getProperty("shesheng.summary.base", "https://summary.example"));
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post); // main thread, as on a device
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            summaryService = (SummaryService) retrofitBuilder.build().create(SummaryService.class);
        }
        return summaryService;
    }


    /**
     * Both key and message are UTF-8 encoded. The two checked crypto failures are rethrown as
     * SignatureException carrying only the cause's message.
     */
    public static String hmacSha1Base64(String baseString, String keyString) throws SignatureException {
        byte[] data;
        try {
            byte[] keyBytes = keyString.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKey);
            data = mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8));
        } catch (InvalidKeyException e) {
            throw new SignatureException("InvalidKeyException:" + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            throw new SignatureException("NoSuchAlgorithmException:" + e.getMessage());
        }
        // Uses standard Base64 with padding, so a 20-byte SHA-1 MAC becomes 28 characters.
        return new String(Base64.getEncoder().encode(data));
    }

    public static String md5Hex(String baseString) throws NoSuchAlgorithmException {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        // Uses the platform default charset, unlike hmacSha1Base64's UTF-8, so non-ASCII input
        // hashes the same only where the default charsets match.
        byte[] btInput = baseString.getBytes();
        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        mdInst.update(btInput);
        byte[] md = mdInst.digest();
        char str[] = new char[md.length * 2];
        int k = 0;
        for (byte byte0 : md) {
            // The byte widens to a sign-extended int, and the mask keeps only the high nibble:
            // byte 0xAB gives 'a' here and 'b' on the next line.
            str[k++] = hexDigits[byte0 >>> 4 & 0xf];
            str[k++] = hexDigits[byte0 & 0xf];
        }
        return new String(str);
    }


}
