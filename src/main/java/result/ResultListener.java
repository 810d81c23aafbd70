package result;

/** The answer of a confirm dialog or request: confirmed (or granted) or not. */
public interface ResultListener {
    void onResult(boolean confirmed);
}
