// Stand-in for com.jieli.bluetooth.impl.callback.BaseCbManager (the earbuds' Bluetooth SDK, not served by a registry): keeps the SDK-internal listeners and hands each event to all of them.
package com.jieli.bluetooth.impl.callback;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;

public class BaseCbManager<T> extends CbBasicHelper<T> {
    /** One event, run once for each registered listener. */
    public interface CallbackImpl<T> {
        void onCallback(T listener);
    }

    public void callbackEvent(CallbackImpl<T> impl) {
        if (impl != null) {
            postCbEvent(impl::onCallback);
        }
    }
}
