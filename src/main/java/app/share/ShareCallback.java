package app.share;

import app.audio.LogUtil;

/** The answer of sharing a log file: nothing to show, the outcome is logged. */
public class ShareCallback implements app.audio.ShareCallback {
    @Override
    public void onSuccess() {
        LogUtil.logDebug("ShareCallback", "shared");
    }

    @Override
    public void onError(String errorMessage) {
        LogUtil.logDebug("ShareCallback", "share failed: " + errorMessage);
    }
}
