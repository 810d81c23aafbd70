// Stand-in for com.iflytek.aikit.core.AiListener (the iFlytek AIKit offline engine SDK (wake-word), not served by a registry): what an engine session reports.
package com.iflytek.aikit.core;

import java.util.List;

public interface AiListener {
    void onResult(int handleId, List<AiResponse> outputData, Object usrContext);

    void onEvent(int handleId, int event, List<AiResponse> eventData, Object usrContext);

    void onError(int handleId, int err, String msg, Object usrContext);
}
