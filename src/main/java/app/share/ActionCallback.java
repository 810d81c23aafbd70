package app.share;

import app.audio.LogUtil;
import app.audio.ShareCallback;

/**
 * Share result of the summary screens' "share audio/text" menu: nothing follows a share, a failure
 * is only logged.
 */
public class ActionCallback implements ShareCallback {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(String errorMessage) {
        LogUtil.logError("ShareUtil", "share failed: " + errorMessage);
    }
}
