package app.callback2;

/** Told when the image-understanding SDK has started (MultiCallback default kind). */
public interface SuccessCallback2 {
    void onSuccess();
}
