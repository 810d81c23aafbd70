package a6;

/** A library buffer under its minified name: CallbackDispatcher3 kind 27 creates one of a capacity. */
public final class b_2 {
    public final int capacity;

    public b_2(int capacity) {
        this.capacity = capacity;
    }
}
