package lazy;

/** A value made on first use and kept afterwards. */
public interface LazyValue {
    Object getValue();
}
