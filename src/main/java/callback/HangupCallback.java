package callback;

import app.dispatch.TaskDispatcher;

/**
 * The hang-up confirm dialog's buttons (kind 13, AIChatCallActivity): confirm ends the call screen
 * (its onDestroy ends the feature and reports the call time); cancel keeps the call. TaskDispatcher
 * does both.
 */
public final class HangupCallback extends TaskDispatcher {
    public HangupCallback(int kind, Object target) {
        super(kind, target);
    }
}
