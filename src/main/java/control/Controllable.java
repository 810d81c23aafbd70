package control;

/** Something the player's current-controller LiveData can hold (a playback controller). */
public interface Controllable extends player.Controllable {
}
