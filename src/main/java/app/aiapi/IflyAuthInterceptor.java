/*
 * Signs POST requests with an HMAC-SHA256 scheme and moves the signature into query parameters,
 * passing any other method through untouched. For each POST it reads the body, hashes it into a
 * digest, and builds a signing text from host, date, request line and digest. That text is signed
 * with the API secret, and the authorization string is Base64-encoded and added to the URL
 * together with date, host and digest. If any step throws, the error is logged and the original
 * unsigned request is sent. The two branches differ only in host, request-line path and log tag.
 */
package app.aiapi;

import android.util.Base64;

import com.selviro.ai.constant.Key;

import app.audio.LogUtil;
import okhttp3.Request;

import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;


import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Mode 0 signs for the chat host with a fixed request line. Any other mode signs for the draw host
 * using drawUrl.encodedPath().
 */
public final class IflyAuthInterceptor implements Interceptor {
    /**
     * Zero selects the chat host; every other value selects the draw host.
     */
    public final int mode;

    public IflyAuthInterceptor(int mode) {
        this.mode = mode;
    }

    /**
     * Only POST requests are signed. Any exception during signing leaves outgoing pointing at the
     * unmodified request, so the call still proceeds.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        int mode = this.mode;
        Request request = chain.request();
        switch (mode) {
            case 0:
                HttpUrl chatUrl = request.url();
                if ("POST".equals(request.method())) {
                    Request outgoing = request;
                    try {
                        String iflyApiKey = Key.getIflyApiKey(true);
                        String iflyApiSecret = Key.getIflyApiSecret(true);
                        RequestBody body = request.body();
                        // A null body is signed as the empty string, and its digest is the SHA-256
                        // of zero bytes.
                        String bodyText = "";
                        if (body != null) {
                            okio.Buffer buffer = new okio.Buffer();
                            body.writeTo(buffer);
                            bodyText = buffer.readUtf8();
                        }
                        // Locale.US keeps the day and month names in English, and GMT fixes the
                        // zone, so the date text does not depend on device settings.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
                        // android.util.Base64 flag 2 is NO_WRAP, which keeps each encoding on one
                        // line with no trailing newline, as query values need.
                        String digest = "SHA-256=" + Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(bodyText.getBytes(StandardCharsets.UTF_8)), 2);
                        // The signing lines follow the order named in the headers list ("host date
                        // request-line digest"). Reordering either one would produce a different
                        // signature.
                        String signingText = "host: ase-api-gp.xf-yun.com\ndate: " + date + "\nPOST /v1/private/s56f331b2 HTTP/1.1\ndigest: " + digest;
                        Mac mac = Mac.getInstance("HmacSHA256");
                        mac.init(new SecretKeySpec(iflyApiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                        // The authorization string names the key, the algorithm, the signed header
                        // list and the signature. It is then Base64-encoded as a whole before
                        // being added to the URL.
                        String authorization = "api_key=\"" + iflyApiKey + "\", algorithm=\"hmac-sha256\", headers=\"host date request-line digest\", signature=\"" + Base64.encodeToString(mac.doFinal(signingText.getBytes(StandardCharsets.UTF_8)), 2) + "\"";
                        HttpUrl.Builder urlBuilder = chatUrl.newBuilder();
                        urlBuilder.addQueryParameter("authorization", Base64.encodeToString(authorization.getBytes(StandardCharsets.UTF_8), 2));
                        urlBuilder.addQueryParameter("date", date);
                        urlBuilder.addQueryParameter("host", "ase-api-gp.xf-yun.com");
                        urlBuilder.addQueryParameter("digest", digest);
                        HttpUrl signedUrl = urlBuilder.build();
                        Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.url(signedUrl);
                        // These use addHeader, so a Content-Type or Accept already on the request
                        // gets a second value.
                        requestBuilder.addHeader("Content-Type", "application/json");
                        requestBuilder.addHeader("Accept", "application/json");
                        outgoing = requestBuilder.build();
                    } catch (Exception e) {
                        LogUtil.logError("IflyAIChatApi", "SignatureInterceptor error: " + e.getMessage());
                    }
                    // outgoing is the signed request on success and the original request after a
                    // caught failure.
                    return chain.proceed(outgoing);
                }
                return chain.proceed(request);
            default:
                HttpUrl drawUrl = request.url();
                if ("POST".equals(request.method())) {
                    Request outgoing = request;
                    try {
                        String iflyApiKey = Key.getIflyApiKey(true);
                        String iflyApiSecret = Key.getIflyApiSecret(true);
                        RequestBody body = request.body();
                        String bodyText = "";
                        if (body != null) {
                            okio.Buffer buffer = new okio.Buffer();
                            body.writeTo(buffer);
                            bodyText = buffer.readUtf8();
                        }
                        // Same date and digest construction as the chat branch, so both hosts
                        // receive the same format.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
                        String digest = "SHA-256=" + Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(bodyText.getBytes(StandardCharsets.UTF_8)), 2);
                        // The request line takes drawUrl.encodedPath() instead of a fixed path, so it
                        // follows whichever draw endpoint was called.
                        String signingText = "host: cn-huadong-1.xf-yun.com\ndate: " + date + "\nPOST " + drawUrl.encodedPath() + " HTTP/1.1\ndigest: " + digest;
                        // Keyed with the UTF-8 bytes of the API secret, which is read fresh on
                        // each request.
                        Mac mac = Mac.getInstance("HmacSHA256");
                        mac.init(new SecretKeySpec(iflyApiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                        String authorization = "api_key=\"" + iflyApiKey + "\", algorithm=\"hmac-sha256\", headers=\"host date request-line digest\", signature=\"" + Base64.encodeToString(mac.doFinal(signingText.getBytes(StandardCharsets.UTF_8)), 2) + "\"";
                        HttpUrl.Builder urlBuilder = drawUrl.newBuilder();
                        urlBuilder.addQueryParameter("authorization", Base64.encodeToString(authorization.getBytes(StandardCharsets.UTF_8), 2));
                        urlBuilder.addQueryParameter("date", date);
                        urlBuilder.addQueryParameter("host", "cn-huadong-1.xf-yun.com");
                        urlBuilder.addQueryParameter("digest", digest);
                        HttpUrl signedUrl = urlBuilder.build();
                        Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.url(signedUrl);
                        requestBuilder.addHeader("Content-Type", "application/json");
                        requestBuilder.addHeader("Accept", "application/json");
                        outgoing = requestBuilder.build();
                    } catch (Exception e) {
                        LogUtil.logError("IflyAIDrawApi", "SignatureInterceptor error: " + e.getMessage());
                    }
                    return chain.proceed(outgoing);
                }
                return chain.proceed(request);
        }
    }
}
