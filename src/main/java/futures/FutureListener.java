package futures;

/**
 * Told how a background result ended: onSuccess with the value, onStreamError with the failure.
 */
public interface FutureListener {
    void onSuccess(Object value);

    void onStreamError(Throwable error);
}
