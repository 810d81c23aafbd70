package androidx.lifecycle;

/** A LifecycleRegistry under the callers' name: e(event) hands the event on. */
public class v extends LifecycleRegistry {
    public v(LifecycleOwner owner) {
        super(owner);
    }

    public void e(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
