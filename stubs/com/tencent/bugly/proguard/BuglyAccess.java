// Stand-in for Bugly's package-internal accessors (aq receiver, ay ANR handler), used by FutureRunnable (kinds 22, 23).
package com.tencent.bugly.proguard;

import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.Field;

/** Reaches the receiver's and ANR handler's internal members. */
public final class BuglyAccess {
    private BuglyAccess() {
    }

    public static aq instance() {
        return aq.a();
    }

    /** The context the receiver registers with (its field b). */
    public static Context context(aq receiver) {
        return (Context) field(receiver, "b");
    }

    /** The filter the receiver registers for (its field a). */
    public static IntentFilter filter(aq receiver) {
        return (IntentFilter) field(receiver, "a");
    }

    public static void handleAnr(ay handler, long dumpTime, String tracePath) {
        handler.a(dumpTime, tracePath);
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
