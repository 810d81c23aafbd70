package app.aiapi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests for the summary service's tenant signature (AuthInterceptor mode 3): lower-case hex of
 * SHA-256 and of HMAC-SHA256.
 */
public final class PermissionResultCallback {

    private PermissionResultCallback() {
    }

    public static String hashText(String text) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A missing key gives "" (no signature), as SignUtils does, so the server refuses the request. */
    public static String hmacSha256(String text, String key) throws Exception {
        if (key == null || key.isEmpty()) return "";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
