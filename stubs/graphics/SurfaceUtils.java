// Stand-in for CameraX's OpenGlRenderer state checks, used by SurfaceReleaseAction.
package graphics;

import java.util.concurrent.atomic.AtomicBoolean;

/** Checks a renderer's ready flag and that it is used from its own thread. */
public final class SurfaceUtils {
    private SurfaceUtils() {
    }

    public static void checkReady(AtomicBoolean readyFlag, boolean expected) {
        if (readyFlag.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized"
                    : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkBoundThread(Thread boundThread) {
        if (boundThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
