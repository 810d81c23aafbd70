// Stand-in for CameraX's GL checks (initialized state, GL thread), used by CallbackAdapter (onTransformInfo).
package gl;

/** Checks that a renderer is in the expected state and used on its own thread. */
public class GlChecks {

    protected GlChecks() {
    }

    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
