package androidx.activity;

/**
 * A one-shot callback holder (DispatchTask kind 2): the callback runs once and is then cleared.
 */
public final class n_2 {
    public Runnable b;

    public n_2(Runnable callback) {
        this.b = callback;
    }
}
