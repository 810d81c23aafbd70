// Stands in, under Robolectric, for the native key library (key_jni) that com.selviro.ai.constant.Key
// loads: the library is not in the tree. It hands out no keys (empty strings), so nothing hidden is
// decoded; what the app signs or sends with a key goes out without one.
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
