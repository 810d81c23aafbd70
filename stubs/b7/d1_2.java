// Stand-in for ExoPlayer's SimpleExoPlayer under its minified name (a = the wrapped player), used by BoolDispatchRunnable (kind 2).
package b7;

/** A player session around the player a. */
public class d1_2 {
    public final f1_2 a;

    public d1_2(f1_2 player) {
        this.a = player;
    }
}
