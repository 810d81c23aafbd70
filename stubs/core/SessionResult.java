// Stand-in for CameraX's SurfaceOutput.Event, used by SurfaceReleaseAction (kind 1 and others).
package core;

/** What happened to an output surface. */
public interface SessionResult {
}
