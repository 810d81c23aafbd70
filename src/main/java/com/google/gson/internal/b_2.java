package com.google.gson.internal;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.manager.SdkInitManager;
import com.selviro.ai.model.ResultCallback2;

import app.task.OnFailureListener;

/**
 * The AI module's small fire-and-forget callbacks, told apart by kind. Most have no owner, so all
 * they can do is log:
 * <ul>
 * <li>5, 7, 9, 10, 13: the error listener of an LLM model (an ErrorMsg) - logged;</li>
 * <li>12: the result listener of the voice assistant's speech model - logged;</li>
 * <li>14: a failed translation / playback task - logged;</li>
 * <li>16, 17, 18, 20: the answer of a RecordManager save / update / lookup / delete whose caller
 * needs nothing back - logged at debug level;</li>
 * <li>11: the tab configuration of the template picker - the tabs keep what the pager gives;</li>
 * <li>19: made by CardRecordViewModel without being kept - does nothing;</li>
 * <li>4 (owner SdkInitManager): the SDK-init watchdog - when it fires while the init is still
 * running, the init is given up, so a later call can start it again.</li>
 * </ul>
 */
public final class b_2 implements ResultCallback2, ResultCallback, OnFailureListener,
        TabLayoutMediator.TabConfigurationStrategy, Runnable {
    private static final String TAG = "AiCallbacks";
    public final int kind;
    public final Object owner;

    public b_2(int kind) {
        this(kind, null);
    }

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        switch (kind) {
            case 5:
            case 7:
            case 9:
            case 10:
            case 13:
                Log.e(TAG, "LLM error: " + (data instanceof ErrorMsg ? ((ErrorMsg) data).getMessage() : data));
                return;
            case 12:
                Log.i(TAG, "speech result: " + data);
                return;
            default:
                Log.d(TAG, "result of " + kind + ": " + data);
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(TAG, "task failed: " + e.getMessage(), e);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    @Override
    public void run() {
        if (kind != 4) {
            return;
        }
        SdkInitManager manager = (SdkInitManager) owner;
        if (manager.initializing && !SdkInitManager.sdkInitialized) {
            Log.w(TAG, "SDK init timed out");
            manager.initializing = false;
        }
    }
}
