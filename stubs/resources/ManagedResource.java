// Stand-in for a closeable stream resource, used by TypeDispatcher (kind 24).
package resources;

public interface ManagedResource {
    void close();
}
