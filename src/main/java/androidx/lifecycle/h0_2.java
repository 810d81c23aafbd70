package androidx.lifecycle;

/**
 * A process-wide lifecycle owner's counters (DispatchTask kind 4 sends the delayed ON_PAUSE and
 * ON_STOP): a = started activities, b = resumed activities, c = pause sent, d = stop sent,
 * f = the registry the events go to.
 */
public final class h0_2 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final v f = new v(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
