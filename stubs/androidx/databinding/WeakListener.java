// Stand-in for androidx.databinding.WeakListener (data-binding runtime, not served by a registry):
// a weak link from an observed object back to the binding field it feeds, so the binding can be collected.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakListener<T> extends WeakReference<ViewDataBinding> {
    private final ObservableReference<T> mObservable;
    protected final int mLocalFieldId;
    private T mTarget;

    public WeakListener(ViewDataBinding binder, int localFieldId, ObservableReference<T> observable,
            ReferenceQueue<ViewDataBinding> referenceQueue) {
        super(binder, referenceQueue);
        mLocalFieldId = localFieldId;
        mObservable = observable;
    }

    public void setTarget(T target) {
        unregister();
        mTarget = target;
        if (mTarget != null) {
            mObservable.addListener(mTarget);
        }
    }

    /** Stops listening; true when there was a target. */
    public boolean unregister() {
        boolean unregistered = false;
        if (mTarget != null) {
            mObservable.removeListener(mTarget);
            unregistered = true;
        }
        mTarget = null;
        return unregistered;
    }

    public T getTarget() {
        return mTarget;
    }

    public int getLocalFieldId() {
        return mLocalFieldId;
    }

    /** The binding, or null once it was collected (then listening stops). */
    protected ViewDataBinding getBinder() {
        ViewDataBinding binder = get();
        if (binder == null) {
            unregister();
        }
        return binder;
    }
}
