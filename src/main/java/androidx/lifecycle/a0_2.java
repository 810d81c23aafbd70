package androidx.lifecycle;

/**
 * LiveData under the short method names the app's code calls it by: i postValue, k setValue,
 * d getValue, e observe, f observeForever, j removeObserver. It is a MediatorLiveData, so a
 * LiveData made by a library (Room) can be fed into one with addSource.
 */
public class a0_2<T> extends MediatorLiveData<T> {

    /** LiveData's data lock, pending posted value and its not-set marker (app.player.TaskRunnable kind 10). */
    public final Object a = new Object();
    public static final Object k = new Object();
    public volatile Object f = k;

    public a0_2() {
        super();
    }

    public a0_2(T value) {
        super(value);
    }

    public void i(T value) {
        postValue(value);
    }

    public void k(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    public void j(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
