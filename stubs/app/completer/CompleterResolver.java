// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver, used by FutureFactory.
package app.completer;

/** Given the completer of a new future; returns a tag describing it. */
public interface CompleterResolver {
    Object attachCompleter(Completer completer) throws Exception;
}
