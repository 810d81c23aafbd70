// Stand-in for a CameraX listener under its minified name, used by BoolDispatchRunnable (default kind; kind 8 here: after the pending session update ran).
package pf;

/** Runs once the work it listens to is done; kind 8 keeps the control that asked for it. */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;
    public boolean done;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        done = true;
    }
}
