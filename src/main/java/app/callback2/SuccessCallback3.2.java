package app.callback2;

public interface SuccessCallback3 {
    /**
     * Single no-argument callback; implementers get no result value.
     */
    void onSuccess();
}
