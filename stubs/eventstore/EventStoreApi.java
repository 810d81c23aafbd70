// Stand-in for transport-runtime's EventStore interface, used by TypeDispatcher (execute).
package eventstore;

public interface EventStoreApi {
}
