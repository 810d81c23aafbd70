package app.aiapi;

import ii.a0_2;
import ii.z_2;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static holder for the summary client and its lazily built service; every member is static and
 * shared.
 */
public abstract class SummaryApi {
    public static final z_2 summaryHttpClient;

    static {

        z_2 builder = new a0_2().a();

        // Added when the class loads, so AuthInterceptor(3) always sits ahead of the logging
        // interceptor appended in getSummaryService.
        builder.c.add(new AuthInterceptor(3));
        summaryHttpClient = builder;
    }

    public static SummaryService summaryService;

    public static SummaryService getSummaryService() {
        if (summaryService == null) {

            wi.a_2 loggingInterceptor = new wi.a_2(new r1.c_2(12));
            loggingInterceptor.b = 2;
            // This is the same object as summaryHttpClient, so every change below also mutates
            // that static field.
            z_2 okHttpClient = summaryHttpClient;
            okHttpClient.b(new ce.a_2());


            // The same 100-second value goes to all three timeout setters.
            okHttpClient.a(100L, TimeUnit.SECONDS);
            okHttpClient.c(100L, TimeUnit.SECONDS);
            okHttpClient.d(100L, TimeUnit.SECONDS);

            okHttpClient.c.add(loggingInterceptor);

            a0_2 clientBuilder = new a0_2(okHttpClient);

            c4.i retrofitBuilder = new c4.i(13);
            retrofitBuilder.c = clientBuilder;
            retrofitBuilder.c("https://jiyao-api.xfyun.cn");
            retrofitBuilder.b(rj.a_2.c());
            summaryService = (SummaryService) retrofitBuilder.f().b(SummaryService.class);
        }
        return summaryService;
    }


    /**
     * Keys HmacSHA1 with the UTF-8 bytes of keyString, signs the UTF-8 bytes of baseString and
     * returns standard Base64. Both checked exceptions are wrapped in SignatureException so
     * callers catch one type.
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
        // Base64 output is pure ASCII, so the platform charset used by new String does not change
        // the result.
        return new String(Base64.getEncoder().encode(data));
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters.
     */
    public static String md5Hex(String baseString) throws NoSuchAlgorithmException {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        // getBytes() uses the platform default charset, so non-ASCII input can hash differently on
        // platforms with different defaults.
        byte[] btInput = baseString.getBytes();
        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        mdInst.update(btInput);
        byte[] md = mdInst.digest();
        char str[] = new char[md.length * 2];
        int k = 0;
        for (byte byte0 : md) {
            // The byte is sign-extended before >>>, and & 0xf keeps only the high nibble. Example:
            // byte 0xA3 gives 'a' then '3'.
            str[k++] = hexDigits[byte0 >>> 4 & 0xf];
            str[k++] = hexDigits[byte0 & 0xf];
        }
        return new String(str);
    }


}
