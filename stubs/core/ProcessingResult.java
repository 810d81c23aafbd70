// Stand-in for CameraX's SurfaceRequest.Result, used by SurfaceReleaseAction (kind 0).
package core;

/** How a surface request ended. */
public interface ProcessingResult {
}
