package app.aiapi;

import android.util.Base64;

import com.selviro.ai.constant.Key;

import app.audio.LogUtil;
import ii.c0_2;
import ii.d0_2;
import ii.g0_2;
import ii.i0_2;
import ii.s_2;
import ii.t_2;
import ii.v;
import ni.f_2;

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
 * using drawUrl.b().
 */
public final class IflyAuthInterceptor implements v {
    public final int mode;

    public IflyAuthInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final i0_2 a(f_2 chain) {
        int mode = this.mode;
        d0_2 request = chain.e;
        switch (mode) {
            case 0:
                t_2 chatUrl = request.a;
                // Only POST requests are signed. Other methods, and any failure while signing,
                // send the request unchanged.
                if ("POST".equals(request.b)) {
                    try {
                        String iflyApiKey = Key.getIflyApiKey(true);
                        String iflyApiSecret = Key.getIflyApiSecret(true);
                        g0_2 body = request.d;
                        // With no body, the digest is taken over the empty string.
                        String bodyText = "";
                        if (body != null) {
                            xi.g_2 buffer = new xi.g_2();
                            body.c(buffer);
                            bodyText = buffer.f0();
                        }
                        // US locale and GMT keep day and month names English whatever the device
                        // locale is. The same date string is both signed and sent.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
                        // Flag 2 is NO_WRAP, so the encoded digest has no line breaks that would
                        // break the signed text.
                        String digest = "SHA-256=" + Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(bodyText.getBytes(StandardCharsets.UTF_8)), 2);
                        // The signed lines must follow the order named in headers below: host,
                        // date, request line, digest. The fixed path must stay equal to
                        // IflyAIChatApi's path.
                        String signingText = "host: ase-api-gp.xf-yun.com\ndate: " + date + "\nPOST /v1/private/s56f331b2 HTTP/1.1\ndigest: " + digest;
                        Mac mac = Mac.getInstance("HmacSHA256");
                        mac.init(new SecretKeySpec(iflyApiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                        String authorization = "api_key=\"" + iflyApiKey + "\", algorithm=\"hmac-sha256\", headers=\"host date request-line digest\", signature=\"" + Base64.encodeToString(mac.doFinal(signingText.getBytes(StandardCharsets.UTF_8)), 2) + "\"";
                        s_2 urlBuilder = chatUrl.f();
                        // The whole authorization string is Base64-encoded again before being
                        // added with date, host and digest.
                        urlBuilder.a("authorization", Base64.encodeToString(authorization.getBytes(StandardCharsets.UTF_8), 2));
                        urlBuilder.a("date", date);
                        urlBuilder.a("host", "ase-api-gp.xf-yun.com");
                        urlBuilder.a("digest", digest);
                        t_2 signedUrl = urlBuilder.b();
                        c0_2 requestBuilder = request.a();
                        // The rebuilt URL replaces the original one, so the signed values travel
                        // with the request.
                        requestBuilder.a = signedUrl;
                        requestBuilder.a("Content-Type", "application/json");
                        requestBuilder.a("Accept", "application/json");
                        return chain.b(requestBuilder.b());
                    } catch (Exception e) {
                        // The request continues unsigned after the error is logged.
                        LogUtil.logError("IflyAIChatApi", "SignatureInterceptor error: " + e.getMessage());
                    }
                }
                return chain.b(request);
            default:
                t_2 drawUrl = request.a;
                if ("POST".equals(request.b)) {
                    try {
                        String iflyApiKey = Key.getIflyApiKey(true);
                        String iflyApiSecret = Key.getIflyApiSecret(true);
                        g0_2 body = request.d;
                        String bodyText = "";
                        if (body != null) {
                            xi.g_2 buffer = new xi.g_2();
                            body.c(buffer);
                            bodyText = buffer.f0();
                        }
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
                        String digest = "SHA-256=" + Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(bodyText.getBytes(StandardCharsets.UTF_8)), 2);
                        // The request line takes drawUrl.b() instead of a fixed path, so it
                        // follows whichever draw endpoint was called.
                        String signingText = "host: cn-huadong-1.xf-yun.com\ndate: " + date + "\nPOST " + drawUrl.b() + " HTTP/1.1\ndigest: " + digest;
                        Mac mac = Mac.getInstance("HmacSHA256");
                        mac.init(new SecretKeySpec(iflyApiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                        String authorization = "api_key=\"" + iflyApiKey + "\", algorithm=\"hmac-sha256\", headers=\"host date request-line digest\", signature=\"" + Base64.encodeToString(mac.doFinal(signingText.getBytes(StandardCharsets.UTF_8)), 2) + "\"";
                        s_2 urlBuilder = drawUrl.f();
                        urlBuilder.a("authorization", Base64.encodeToString(authorization.getBytes(StandardCharsets.UTF_8), 2));
                        urlBuilder.a("date", date);
                        urlBuilder.a("host", "cn-huadong-1.xf-yun.com");
                        urlBuilder.a("digest", digest);
                        t_2 signedUrl = urlBuilder.b();
                        c0_2 requestBuilder = request.a();
                        requestBuilder.a = signedUrl;
                        requestBuilder.a("Content-Type", "application/json");
                        requestBuilder.a("Accept", "application/json");
                        return chain.b(requestBuilder.b());
                    } catch (Exception e) {
                        LogUtil.logError("IflyAIDrawApi", "SignatureInterceptor error: " + e.getMessage());
                    }
                }
                return chain.b(request);
        }
    }
}
