package androidx.lifecycle;

/** MutableLiveData under the name the app's code creates it by (methods see a0_2). */
public class c0_2<T> extends a0_2<T> {

    public c0_2() {
        super();
    }

    public c0_2(T value) {
        super(value);
    }
}
