// Stand-in for CameraX's Futures.allAsList resolver, used by CombinedFuture (kind 9).
package app.callbacks;

import app.completer.Completer;
import app.completer.CompleterResolver;
import app.concurrent.CombinedFuture;

/** Kind 9: hands the completer of the combined list future to its CombinedFuture. */
public final class FutureResolver implements CompleterResolver {
    public final int kind;
    public final Object owner;

    public FutureResolver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        CombinedFuture combined = (CombinedFuture) owner;
        combined.result = completer;
        return "ListFuture[" + combined + "]";
    }
}
