// Stand-in for CameraX's DeferrableSurface, used by CallbackAdapter (apply).
package control;

/** A surface that is closed when no longer used. */
public interface PendingSurface {
    void close();
}
