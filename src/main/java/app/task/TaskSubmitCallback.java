package app.task;

import app.audio.LogUtil;
import app.callback2.SuccessCallback2;

/**
 * The image-understanding screen's answer once the SDK is initialised (kind 4, carried by
 * MultiCallback kind 9, which has already closed the loading dialog): nothing else is due, the
 * success is logged.
 */
public final class TaskSubmitCallback implements SuccessCallback2 {
    public final int kind;

    public TaskSubmitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        LogUtil.logDebug("TaskSubmitCallback", "kind " + kind + " sdk ready");
    }
}
