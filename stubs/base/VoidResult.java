// Stand-in for Kotlin's Unit as CameraX's Java code returns it, used by CallbackAdapter (kind 23).
package base;

/** The one "no value" result. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
