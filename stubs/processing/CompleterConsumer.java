// Stand-in for the result listener CameraX's provideSurface takes, used by CallbackAdapter (kind 27; kind 2 here).
package processing;

import androidx.core.util.Consumer;

import concurrent.Completer;

/** Completes the completer with the outcome of the surface use. */
public final class CompleterConsumer implements Consumer<Object> {
    public final int kind;
    public final Completer completer;

    public CompleterConsumer(int kind, Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(Object result) {
        completer.set(result);
    }
}
