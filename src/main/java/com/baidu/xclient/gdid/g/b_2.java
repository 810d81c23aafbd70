/*
 * Builds a signed request URL and transforms byte data with a key derived from a string. The URL
 * prefix is decoded once from the instance field b into the static a and reused by every instance
 * through a(). a(random, gdid) reads two values from d_2, passes them and the current time in
 * seconds to the signing overload, and joins the pieces. Every call to the static factory returns
 * a new instance; the Context it takes is ignored.
 */
package com.baidu.xclient.gdid.g;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.translate.CountingTypeMapper;

import com.baidu.mshield.b.a.c_2;
import com.baidu.mshield.b.f.e_2;
import com.baidu.xclient.gdid.d_2;
import com.baidu.xclient.gdid.f_2;

public class b_2 {
    public static String a;
    /**
     * Copied from f_2.a when each instance is created; b() decodes this value.
     */
    public String b = f_2.a;

    public b_2(Context context) {
    }

    // Decodes the stored value into the URL prefix kept in a
    public final void b() {
        try {
            // Base64 flag 0 is the default alphabet; the decoded bytes and the a_2.a(16) result go
            // to d_2.a, and the returned bytes become the shared prefix.
            a = new String(com.baidu.mshield.b.f.d_2.a(Base64.decode(this.b, 0), com.baidu.mshield.b.f.a_2.a(16)));
        } catch (Throwable th) {
            // On failure a keeps its old value, so a() will call b() again while it is still
            // empty.
            com.baidu.xclient.gdid.j.d_2.a(th);
        }
    }

    // Signature over key, timestamp and secret
    public String a(String buniAkval, String accessKey, long time) {
        try {
            // Order is buniAkval, then time, then accessKey; e.g. "K", 1700000000 and "S" give
            // "K1700000000S", which is passed to e_2.a.
            String input = new StringBuilder("").append(buniAkval).append(time).append(accessKey).toString();

            return e_2.a(input);
        } catch (Throwable th) {
            com.baidu.xclient.gdid.j.d_2.a(th);
        }
        // Reached only when building the input or e_2.a throws.
        return "";
    }

    /**
     * Creates a fresh instance on each call; the lock only orders concurrent callers.
     */
    public synchronized static b_2 a(Context context) {
        return new b_2(context);
    }

    public String a(String random, String gdid) {
        String buniAkval = d_2.c;
        String accessKey = d_2.d;
        // Both d_2 values are needed for the path and the signature, so without them no URL is
        // built.
        if (TextUtils.isEmpty(buniAkval) || TextUtils.isEmpty(accessKey)) {
            return "";
        }
        // Whole seconds, e.g. 1700000000123 ms becomes 1700000000; this is the same number that is
        // signed and written into the path.
        long time = System.currentTimeMillis() / 1000;
        StringBuilder sb = new StringBuilder();
        String time1 = "";
        try {
             time1 = a(buniAkval, accessKey, time);
        } catch (Throwable th) {
            com.baidu.xclient.gdid.j.d_2.a(th);
        }
        // Path shape is prefix + random + "250/" + buniAkval + "/" + time + "/", handed to concat
        // with the signature, "?skey=" and gdid.
        return CountingTypeMapper.concat(sb.append(a()).append(random).append("250/").append(buniAkval).append("/").append(time).append("/"), time1, "?skey=", gdid);
    }

    public final String a() {
        // Lazy decode; the static result is shared, so later instances skip b().
        if (TextUtils.isEmpty(a)) {
            b();
        }
        return a;
    }

    public byte[] a(byte[] data, String key) {
        byte[] aesKey = null;
        try {
            // The key string is encoded as UTF-8 before c_2.a derives the key bytes.
            aesKey = c_2.a(key.getBytes("utf-8"));
        } catch (Throwable th) {
            com.baidu.xclient.gdid.j.d_2.a(th);
        }
        byte[] aes = com.baidu.mshield.b.f.d_2.b(aesKey, data);
        return aes;
    }
}
