// Stand-in for transport-runtime's dagger Provider, used by TypeDispatcher (get).
package inject;

public interface InstanceProvider {
    Object get();
}
