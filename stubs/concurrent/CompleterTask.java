// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver (attachCompleter), used by CallbackAdapter and TorchCallbackHandler.
package concurrent;

/** Starts the work that later completes the completer; the returned object labels the task. */
public interface CompleterTask {
    Object runTask(Completer completer);
}
