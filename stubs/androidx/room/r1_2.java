// Stand-in for kotlinx.coroutines' FlowCollector as Room's invalidation tracker uses it (a = emit), used by
// app.callbacks.CallbackDispatcher.
package androidx.room;

public interface r1_2 {
    void a(Object value);
}
