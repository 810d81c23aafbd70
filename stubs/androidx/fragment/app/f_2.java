// Stand-in for a CameraX camera-control task under its minified name, used by TorchCallbackHandler (kind 4: enable the torch).
package androidx.fragment.app;

import capture.TorchController;

import concurrent.Completer;

/** Runs one camera-control step on the controller's executor; kind 4 sets the torch state. */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Completer completer;
    public final boolean enabled;

    public f_2(int kind, Object target, Completer completer, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ((TorchController) target).enableTorch(enabled, completer);
    }
}
