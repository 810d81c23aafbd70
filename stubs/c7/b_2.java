// Stand-in for ExoPlayer's Player.EventListener under its minified name (B = onShuffleModeEnabledChanged), used by BoolDispatchRunnable (kind 2).
package c7;

/** Told of player changes. */
public interface b_2 {
    void B(boolean shuffleModeEnabled);
}
