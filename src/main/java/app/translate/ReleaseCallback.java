package app.translate;

/** Kind 0: an error on the repeating preview session makes the session build a new preview. */
public class ReleaseCallback implements Runnable {
    public final int kind;
    public final Object owner;

    public ReleaseCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((TranslationSession) owner).createPreview();
        }
    }
}
