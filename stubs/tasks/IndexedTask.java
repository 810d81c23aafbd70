// Stand-in for the focus task CameraX's startFocusAndMetering posts, used by CallbackAdapter (default kind; kind 3 here).
package tasks;

import app.translate.FocusController;

import concurrent.Completer;

import core.FocusAction;

/** Starts focus and metering on the controller; an inactive camera refuses it. */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final FocusController controller;
    public final Completer completer;
    public final FocusAction action;

    public IndexedTask(int kind, FocusController controller, Completer completer, FocusAction action) {
        this.kind = kind;
        this.controller = controller;
        this.completer = completer;
        this.action = action;
    }

    @Override
    public void run() {
        if (!controller.active) {
            completer.setException(new IllegalStateException("Camera is not active."));
            return;
        }
        completer.set(action);
    }
}
