// Stand-in for kotlinx.coroutines' Job under its minified name (d = cancel), used by com.galvozo.fota.DispatchRunnable (kind 24).
package yh;

import java.util.concurrent.CancellationException;

/** A job; d cancels it with the cause (null: the default cause). */
public interface u0_2 {
    void d(CancellationException cause);
}
