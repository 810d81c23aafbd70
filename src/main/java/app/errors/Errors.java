package app.errors;

/** Builds the exception for an object of a type an operation does not support. */
public final class Errors {
    private Errors() {
    }

    public static ClassCastException classCastError(Object obj) {
        return new ClassCastException(String.valueOf(obj));
    }
}
