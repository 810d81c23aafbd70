package player;

/** What the sleep timer does to playback when it runs out: stop or pause. */
public interface TimerControl extends Controllable {
    void stop();

    void pause();
}
