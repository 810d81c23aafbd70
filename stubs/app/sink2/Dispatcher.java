// Stand-in for kotlinx-coroutines' CoroutineDispatcher as LimitedDispatcher uses it, used by FutureRunnable (kind 28).
package app.sink2;

import app.sink.DispatchQueue;

/** Decides when a queue's worker yields and runs it again. */
public interface Dispatcher {
    boolean shouldYield(DispatchQueue queue);

    void reschedule(DispatchQueue queue, Runnable worker);
}
