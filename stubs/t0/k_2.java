// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver under its minified name (e = attachCompleter),
// used by app.callbacks.CallbackDispatcher.
package t0;

public interface k_2 {
    Object e(j_2 completer);
}
