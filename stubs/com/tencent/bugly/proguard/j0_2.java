// Stand-in for Bugly's ANR trace file observer callback, used by FutureRunnable (kind 23).
package com.tencent.bugly.proguard;

/** Holds the ANR handler a new trace file is passed to. */
public final class j0_2 {
    public final ay b;

    public j0_2(ay handler) {
        this.b = handler;
    }
}
