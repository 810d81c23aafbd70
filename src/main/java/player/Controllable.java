package player;

/** A playback controller the music service's sleep timer acts on. */
public interface Controllable {
}
