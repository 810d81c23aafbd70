package config;

/**
 * Told of camera capture results (registered with an executor by camera.AsyncTask2 kind 2).
 */
public interface CameraStateListener {
}
