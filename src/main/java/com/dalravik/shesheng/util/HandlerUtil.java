/*
 * Gives process-wide access to one main-thread handler and one background handler thread for
 * delayed tasks.
 */
package com.dalravik.shesheng.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * One main-thread handler and one background handler thread for delayed tasks.
 */
public class HandlerUtil {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler threadHandler;

    /**
     * The background thread is started once here and never quit.
     */
    private HandlerUtil() {
        HandlerThread thread = new HandlerThread("HandlerUtil");
        thread.start();
        threadHandler = new Handler(thread.getLooper());
    }

    public static HandlerUtil getInstance() {
        return SingleTon.instance;
    }

    public void runDelayTaskOnMainThread(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void runDelayTaskOnHandlerThread(Runnable task, long delayMillis) {
        threadHandler.postDelayed(task, delayMillis);
    }

    /**
     * Removes tasks only from the background handler; tasks posted with runDelayTaskOnMainThread
     * are unaffected.
     */
    public void removeTaskOnHandlerThread(Runnable task) {
        threadHandler.removeCallbacks(task);
    }

    /**
     * Holder class: the instance is created when getInstance first touches it, and class
     * initialisation guarantees it is created once.
     */
    private static final class SingleTon {
        private static final HandlerUtil instance = new HandlerUtil();
    }
}
