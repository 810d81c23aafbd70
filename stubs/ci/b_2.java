// Stand-in for kotlinx.coroutines' NULL symbol holder under its minified name (b = the null marker), used by
// app.callbacks.CallbackDispatcher.
package ci;

public final class b_2 {
    public static final Object b = new Object();

    private b_2() {
    }
}
