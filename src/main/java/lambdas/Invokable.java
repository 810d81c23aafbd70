package lambdas;

/** A block of work with no arguments and no result (a Kotlin () -> Unit as Java callers run it). */
public interface Invokable {
    void invoke();
}
