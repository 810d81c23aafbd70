/*
 * Wraps a playback controller and an integer kind in a Runnable whose run method switches on kind,
 * with 0 taking the first case and every other value the default.
 */
package playback;

import com.lzx.starrysky.SongInfo;

import player.PlaybackController;

import binding.FloatBinding;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final PlaybackController controller;

    public ActionRunnable(PlaybackController controller, SongInfo info, FloatBinding binding, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.getClass();
                throw null;
            default:
                this.controller.getClass();
                throw null;
        }
    }
}
