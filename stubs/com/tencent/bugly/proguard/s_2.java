// Stand-in for Bugly's startup runnable access to s, used by FutureRunnable (kind 24).
package com.tencent.bugly.proguard;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Runs Bugly's deferred start-up step (s's private c). */
public final class s_2 {
    private s_2() {
    }

    public static void b(Context context, BuglyStrategy strategy) {
        try {
            Method method = s.class.getDeclaredMethod("c", Context.class, BuglyStrategy.class);
            method.setAccessible(true);
            method.invoke(null, context, strategy);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
