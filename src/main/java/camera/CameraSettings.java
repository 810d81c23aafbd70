package camera;

/** The camera settings a completed camera setup hands to whoever waited for it. */
public class CameraSettings {
}
