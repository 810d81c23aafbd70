package com.google.android.material.bottomappbar;

import android.util.Log;

import work.WorkProcessor;
import work.WorkToken;

/**
 * The stop request of one work item (TaggedHolder.startWork posts it to the background
 * executor): processor, the item's token, whether a foreground item is stopped too, and the
 * stop reason. The app's WorkProcessor keeps no running items, so there is nothing to cancel;
 * the request is logged.
 */
public final class a_2 implements Runnable {
    public final WorkProcessor processor;
    public final WorkToken token;
    public final boolean stopInForeground;
    public final int reason;

    public a_2(WorkProcessor processor, WorkToken token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        Log.d(WorkProcessor.TAG, "Stop work " + (token == null ? null : token.id) + ", reason " + reason);
    }
}
