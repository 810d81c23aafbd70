package app.picture;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signatures and password transforms: an HMAC-SHA256 (lower-case hex) of the text under
 * the key the caller passes. The keys come from the caller (service key, secrets delivered by
 * the server); nothing here holds or recovers a key, and the transforms are one-way. A missing
 * key gives null.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String text, String key) {
        if (text == null || key == null || key.isEmpty()) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] out = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(out.length * 2);
            for (byte b : out) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** A missing key gives "" (a header value may not be null), so the server refuses the request. */
    public static String signValue(String text, String key) {
        String sign = sign(text, key);
        return sign == null ? "" : sign;
    }

    /** Signs the parameters as key=value pairs sorted by key and joined with '&'. */
    public static String signParams(String key, Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> e : new TreeMap<Object, Object>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return signValue(sb.toString(), key);
    }

    public static String encryptPassword(String password, String key) {
        return sign(password, key);
    }

    public static String encrypt(String password, String key) {
        return sign(password, key);
    }
}
