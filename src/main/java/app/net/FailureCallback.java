package app.net;

/**
 * Told when a plain HTTP request fails: the HTTP status, or -1 when there was none.
 */
public interface FailureCallback {
    void onFailure(int code);
}
