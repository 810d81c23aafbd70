// Stand-in for the future that follows a coroutine Deferred under its minified name, used by VariantHolder.
package qj;

public final class g_2 {
    public final t_2 deferred;

    public g_2(t_2 deferred) {
        this.deferred = deferred;
    }
}
