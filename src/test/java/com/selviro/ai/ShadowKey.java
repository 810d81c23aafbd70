// Stands in, under Robolectric, for the native key library (key_jni) that com.selviro.ai.constant.Key
// loads: the library is not in the tree. It hands out no keys (empty strings), so nothing hidden is
// decoded and every server that needs a key refuses.
package com.selviro.ai;

import com.selviro.ai.constant.Key;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Key.class, isInAndroidSdk = false)
public class ShadowKey {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getKeyAppId() {
        return "";
    }

    @Implementation
    protected static String getKeyAppSecret() {
        return "";
    }

    @Implementation
    protected static String getServiceKey() {
        return "";
    }
}
