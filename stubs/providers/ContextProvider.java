// Stand-in for transport-runtime's context Provider, used by TypeDispatcher (get).
package providers;

public interface ContextProvider {
    Object get();
}
