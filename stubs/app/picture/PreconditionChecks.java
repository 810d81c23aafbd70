// Stand-in for CameraX's Preconditions, used by FutureUtils.
package app.picture;

/** State checks. */
public final class PreconditionChecks {
    private PreconditionChecks() {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
