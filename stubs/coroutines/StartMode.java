// Stand-in for kotlinx.coroutines' CoroutineStart, used by app.dispatch.DispatchRunnable (default kind).
package coroutines;

/** How a launched block starts. */
public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
