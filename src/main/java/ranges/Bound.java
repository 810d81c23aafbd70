package ranges;

/** One end of a numeric range. */
public final class Bound {
    public final int value;

    public Bound(int value) {
        this.value = value;
    }
}
