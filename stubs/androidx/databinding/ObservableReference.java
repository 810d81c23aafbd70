// Stand-in for androidx.databinding.ObservableReference (data-binding runtime, not served by a registry):
// the per-kind glue that starts and stops listening to one observed object for a binding.
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

public interface ObservableReference<T> {
    void addListener(T target);

    void removeListener(T target);

    /** The owner whose lifecycle bounds the observing (LiveData fields). */
    void setLifecycleOwner(LifecycleOwner owner);
}
