package camera;

/** Passes session errors to its callback until released. */
public class ReleaseHandle {
    private final Runnable onError;
    private boolean released;

    public ReleaseHandle(Runnable onError) {
        this.onError = onError;
    }

    public void onError() {
        if (!released) {
            onError.run();
        }
    }

    public void release() {
        released = true;
    }
}
