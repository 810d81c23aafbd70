package a6;

/** A library type under its minified name; only passed through to g5.i. */
public interface h {
}
