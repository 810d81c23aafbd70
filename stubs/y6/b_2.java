// Stand-in for transport-runtime's SynchronizationGuard.CriticalSection under its minified name, used by VariantHolder.
package y6;

public interface b_2 {
    Object execute();
}
