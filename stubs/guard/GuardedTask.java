// Stand-in for transport-runtime's SynchronizationGuard.CriticalSection, used by TypeDispatcher (execute).
package guard;

public interface GuardedTask {
    Object execute();
}
