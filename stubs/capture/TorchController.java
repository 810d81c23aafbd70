// Stand-in for CameraX's TorchControl, used by TorchCallbackHandler (runTask) and androidx.fragment.app.f_2 (kind 4).
package capture;

import concurrent.Completer;

import java.util.concurrent.Executor;

/** Turns the torch on or off on its executor. No camera runs here: the state is kept and reported. */
public class TorchController {
    public final Executor executor;
    public boolean torchEnabled;

    public TorchController(Executor executor) {
        this.executor = executor;
    }

    /** Sets the torch state and completes the completer with no value. */
    public void enableTorch(boolean enabled, Completer completer) {
        torchEnabled = enabled;
        completer.set(null);
    }
}
