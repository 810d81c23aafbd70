/*
 * Receives AIKit engine callbacks for IvwManager and turns wake-word results into calls on the
 * manager's wakeUpCallback. Errors and events are accepted without action.
 */
package com.selviro.ai.manager;

import com.iflytek.aikit.core.AiListener;
import com.iflytek.aikit.core.AiResponse;
import app.audio.LogUtil;

import java.util.List;

public final class IvwResultListener implements AiListener {
    public final IvwManager manager;

    public IvwResultListener(IvwManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int handleId, List<AiResponse> list, Object usrContext) {
        LogUtil.logDebug("IVWManager", "onResult:handleID:" + handleId + ",size:" + list.size());
        // Each entry with data whose key is a wake-up or pre-wake-up result fires the callback, so
        // a batch holding both keys calls onWakeUp twice.
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i).getKey();
                byte[] data = list.get(i).getValue();
                if (data != null) {
                    // The payload is decoded with the platform charset and used only in the log
                    // line.
                    String resultString = new String(data);
                    if ("func_wake_up".equals(key) || "func_pre_wakeup".equals(key)) {
                        LogUtil.logDebug("IVWManager", "onResult: " + key + ": \n " + resultString);
                        WakeUpCallback callback = manager.wakeUpCallback;
                        if (callback != null) {
                            callback.onWakeUp();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(int handleId, int error, String message, Object usrContext) {
    }

    @Override
    public void onEvent(int handleId, int eventType, List<AiResponse> list, Object usrContext) {
    }
}
