// Stand-in for kotlinx.coroutines' Deferred under its minified name (h0 = invokeOnCompletion), used by VariantHolder.
package qj;

public interface t_2 {
    Object h0(Object handler);
}
