// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver (hands the completer to the code that will
// complete the future; returns a tag for toString), used by CallbackDispatcher (FutureChain kind).
package app.concurrent;

import concurrent.Completer;

public interface CompleterTask {
    Object setFutureResult(Completer completer);
}
