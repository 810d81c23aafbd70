// Stand-in for concurrent-futures' CallbackToFutureAdapter.getFuture, used by FutureUtils, CombinedFuture.
package app.picture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.completer.Completer;
import app.completer.CompleterResolver;
import app.completer.FutureHolder;

/** Makes a future that the resolver completes through the Completer it is given. */
public final class FutureFactory {
    private FutureFactory() {
    }

    public static FutureHolder create(CompleterResolver resolver) {
        FutureHolder holder = new FutureHolder();
        holder.delegate = CallbackToFutureAdapter.getFuture(
                completer -> resolver.attachCompleter(new Completer(completer)));
        return holder;
    }
}
