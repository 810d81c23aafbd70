// Stand-in for ExoPlayer's ExoPlayerImpl under its minified name (A = shuffle mode, l = internal player, h = listeners), used by BoolDispatchRunnable (kind 2).
package b7;

import java.util.concurrent.CopyOnWriteArraySet;

/** The player: its shuffle flag, the internal player it passes changes to, and its listeners. */
public class f1_2 {
    /** The internal (playback thread) player: B = setShuffleModeEnabled. */
    public static class Internal {
        public boolean shuffleModeEnabled;

        public void B(boolean shuffleModeEnabled) {
            this.shuffleModeEnabled = shuffleModeEnabled;
        }
    }

    public boolean A;
    public final Internal l = new Internal();
    public final CopyOnWriteArraySet<c7.b_2> h = new CopyOnWriteArraySet<>();
}
