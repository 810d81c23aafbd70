// Stand-in for com.jieli.bluetooth.tool.callback.CbBasicHelper (the earbuds' Bluetooth SDK, not served by a registry): keeps the registered listeners of one kind and hands each event to all of them on the handler's thread.
package com.jieli.bluetooth.tool.callback;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CbBasicHelper<T> {
    /** One event, run once for each registered listener. */
    public interface ICallbackHandler<T> {
        void onCallback(T listener);
    }

    private final Handler mHandler;
    private final List<T> mCallbacks = new CopyOnWriteArrayList<>();

    public CbBasicHelper() {
        this(new Handler(Looper.getMainLooper()));
    }

    public CbBasicHelper(Handler handler) {
        mHandler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
    }

    /** Adds a listener once; false for null or one already added. */
    public boolean addCallback(T callback) {
        if (callback == null || mCallbacks.contains(callback)) {
            return false;
        }
        return mCallbacks.add(callback);
    }

    public boolean removeCallback(T callback) {
        return callback != null && mCallbacks.remove(callback);
    }

    public List<T> getCallbacks() {
        return new ArrayList<>(mCallbacks);
    }

    public void release() {
        mCallbacks.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    /** Runs the event for every listener now when on the handler's thread, else posts it there. */
    public void postCbEvent(ICallbackHandler<T> handler) {
        if (handler == null) {
            return;
        }
        Runnable task = () -> {
            for (T callback : mCallbacks) {
                handler.onCallback(callback);
            }
        };
        if (Looper.myLooper() == mHandler.getLooper()) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }
}
