// Stand-in for the task of CameraX's executor-backed futures, used by CallbackAdapter (kind 23; kind 1 here).
package task;

import concurrent.Completer;

import functions.Producer;

import java.util.concurrent.atomic.AtomicBoolean;

/** Runs the block unless cancelled and completes the completer with its value or its failure. */
public final class TaskCallback implements Runnable {
    public final AtomicBoolean cancelled;
    public final Completer completer;
    public final Producer block;
    public final int kind;

    public TaskCallback(AtomicBoolean cancelled, Completer completer, Producer block, int kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.set(block.call());
        } catch (Throwable t) {
            completer.setException(t);
        }
    }
}
