package manager;

import android.content.Context;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

import app.picture.AppHolder;
import app.player.PlayerHelper;
import player.PlayerControl;
import playback.BaseController;
import playback.DefaultController;
import utils.PlayModeStore;

/**
 * Plays the songs of the player's song list: the current song, skipping in the list, and what
 * happens at a song's end (mode 200 repeats it, the other modes move on).
 */
public class PlayerManager {
    public final ArrayList mInterceptors = new ArrayList();
    public final Object mPlaybackController = new interceptor.PlaybackController();
    public volatile boolean mStopped;
    public SongInfo mPendingSong;

    private final PlayerControl control;
    private final PlayerHelper queue;
    private DefaultController controller;

    public PlayerManager(PlayerControl control) {
        this.control = control;
        this.queue = new PlayerHelper(0, (Object) control.songHolder);
    }

    public BaseController getCurrentController() {
        return controller;
    }

    public void playSong(SongInfo songInfo) {
        mStopped = false;
        mPendingSong = songInfo;
        queue.updateIndexForSong(songInfo.getSongId());
        if (controller == null) {
            controller = new DefaultController((Context) AppHolder.app, this);
        }
        SongInfo previous = controller.currentSong;
        controller.play(songInfo);
        control.controllableLiveData.postValue(controller);
        if (previous == null || !songInfo.getSongId().equals(previous.getSongId())) {
            control.dispatch(songInfo, "SWITCH");
        }
        mPendingSong = null;
    }

    public void skipToNext() {
        if (queue.skipQueuePosition(1)) {
            SongInfo next = queue.getCurrentSong(false);
            if (next != null) {
                playSong(next);
            }
        }
    }

    public void skipToPrevious() {
        if (queue.skipQueuePosition(-1)) {
            SongInfo previous = queue.getCurrentSong(false);
            if (previous != null) {
                playSong(previous);
            }
        }
    }

    /** Called by the controller for each stage it reaches. */
    public void onStageChanged(SongInfo songInfo, String stage) {
        control.dispatch(songInfo, stage);
    }

    /** A song ended: mode 200 plays it again, other modes go on unless stopped. */
    public void onCompletion(SongInfo songInfo) {
        control.dispatch(songInfo, "STOP");
        if (mStopped || songInfo == null) {
            return;
        }
        if (PlayModeStore.getConfig().playMode == 200) {
            playSong(songInfo);
        } else {
            skipToNext();
        }
    }
}
