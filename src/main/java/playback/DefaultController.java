/*
 * Plays songs for PlayerManager on one ExoPlayer, which is built on the first play and reused for
 * later songs; player events become stage strings sent back to the manager, and release drops the
 * player so the next play builds a new one.
 */
package playback;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.lzx.starrysky.SongInfo;

import control.TimerControl;
import manager.PlayerManager;

/**
 * Plays one song at a time with ExoPlayer and reports its stages to the player manager:
 * PLAYING, PAUSE, BUFFERING, STOP, ERROR, and the end of a song.
 */
public class DefaultController extends TimerControl implements BaseController {
    /**
     * PlayerManager reads this before play to decide on SWITCH; the listener reads it at each
     * event, so events name the song set last.
     */
    public SongInfo currentSong;
    private final Context context;
    private final PlayerManager manager;
    private ExoPlayer player;

    public DefaultController(Context context, PlayerManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public void play(SongInfo songInfo) {
        currentSong = songInfo;
        song = songInfo;
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            // The listener is added only when the player is built, so repeated play calls never
            // stack duplicate listeners.
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying) {
                        manager.onStageChanged(currentSong, "PLAYING");
                    } else if (player.getPlaybackState() == Player.STATE_READY) {
                        manager.onStageChanged(currentSong, "PAUSE");
                    }
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (playbackState == Player.STATE_BUFFERING) {
                        manager.onStageChanged(currentSong, "BUFFERING");
                    } else if (playbackState == Player.STATE_ENDED) {
                        // The manager dispatches STOP itself, then replays the song or skips ahead
                        // depending on the play mode.
                        manager.onCompletion(currentSong);
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    manager.onStageChanged(currentSong, "ERROR");
                }
            });
        }
        player.setMediaItem(MediaItem.fromUri(songInfo.getSongUrl()));
        player.prepare();
        player.play();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
            // Reported here because after stop the player is idle, so the listener sends no PAUSE.
            manager.onStageChanged(currentSong, "STOP");
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
