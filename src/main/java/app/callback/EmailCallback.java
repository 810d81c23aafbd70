package app.callback;

/** The answer to an email edit request: onSuccess with the response body, onFail without one. */
public interface EmailCallback {
    void onSuccess(Object response);

    void onFail();
}
