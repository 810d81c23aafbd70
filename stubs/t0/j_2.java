// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer under its minified name (c = setException), used by BoolDispatchRunnable (default kind).
package t0;

/** A pending completer; c fails it with the error. */
public interface j_2 {
    boolean c(Throwable error);
}
