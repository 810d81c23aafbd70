package inject;

/**
 * Supplies a value on request.
 */
public interface ValueSource {
    Object get();
}
