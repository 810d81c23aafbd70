// Stand-in for the failure action CameraX's surface processors run when they are already released, used by CallbackAdapter (kinds 21, 24; kind 2 here).
package runnables;

/** Runs when the work could not be handed to the GL thread; there is nothing to undo. */
public final class FallbackRunnable implements Runnable {
    public final int kind;

    public FallbackRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
