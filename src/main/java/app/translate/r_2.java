package app.translate;

import feature.usage.DeviceManager2;

import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 0: the 2-second timeout of DeviceManager2 kind 9; marks it timed out (its holder flag). */
public class r_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public r_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((AtomicBoolean) ((DeviceManager2) owner).holder).set(true);
        }
    }
}
