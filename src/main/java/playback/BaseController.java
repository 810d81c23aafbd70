package playback;

/** A playback controller of the white-noise player. */
public interface BaseController extends control.Controllable {
    boolean isPlaying();

    void pause();

    void stop();
}
