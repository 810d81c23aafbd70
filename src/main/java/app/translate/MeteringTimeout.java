package app.translate;

import player.SuccessCallback2;

/**
 * Ends a focus/metering run that is still the current one (focusId): kind 0 on timeout, kind 1 on
 * auto-cancel; both fail its completer.
 */
public class MeteringTimeout implements Runnable {
    public final FocusController controller;
    public final long focusId;
    public final int kind;

    public MeteringTimeout(FocusController controller, long focusId, int kind) {
        this.controller = controller;
        this.focusId = focusId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (controller.focusId != focusId || controller.completer == null) {
            return;
        }
        controller.completer.fail(new SuccessCallback2(kind == 0 ? "Focus and metering timed out." : "Cancelled by cancelFocusAndMetering()"));
        controller.completer = null;
    }
}
