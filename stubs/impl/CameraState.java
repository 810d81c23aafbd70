// Stand-in for CameraX's capture-result camera state, used by CameraStateAdapter.
package impl;

/** The state a camera reported with a capture. */
public interface CameraState {
}
