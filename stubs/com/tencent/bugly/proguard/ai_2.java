// Stand-in for Bugly's thread-pool task wrapper (ai's inner runnable), used by FutureRunnable (kind 21).
package com.tencent.bugly.proguard;

/** A pool task: after it ran, its pool's running count is lowered under the pool lock. */
public final class ai_2 {
    private final Object lock = new Object();
    private int running;

    public static Object a(ai_2 task) {
        return task.lock;
    }

    public static void b(ai_2 task) {
        if (task.running > 0) {
            task.running--;
        }
    }
}
