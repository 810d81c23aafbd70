// Stand-in for the coroutine-to-future adapter step under its minified name (m wraps a Deferred), used by VariantHolder.
package qj;

public interface e_2 {
    Object m(t_2 deferred);
}
