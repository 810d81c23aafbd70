package app.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.audio.MediaCallback;

import com.selviro.ai.manager.CacheIndexStore;

/**
 * The audio player of the summary screens: one MediaPlayer, prepared from a file path, whose
 * events go to the MediaCallback set as callback (or listener, the name RecordSummaryActivity
 * uses); while playing the percentage played is reported once a second. An instance made by
 * forStore / of holds a markdown renderer instead (editor), for the screens' edit-field watcher.
 */
public class MediaPlayerUtil {
    private static final String TAG = "MediaPlayerUtil";

    public final int kind;
    public MediaPlayer mediaPlayer;
    public Object callback;
    public Object listener;
    /** The renderer of an editor instance (kind 8). */
    public CacheIndexStore editor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;

    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = mediaPlayer;
            if (player == null || !player.isPlaying()) {
                return;
            }
            int duration = player.getDuration();
            MediaCallback cb = target();
            if (duration > 0 && cb != null) {
                cb.onProgress(player.getCurrentPosition() * 100 / duration);
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public MediaPlayerUtil(int kind) {
        this.kind = kind;
    }

    private MediaCallback target() {
        return (MediaCallback) (callback != null ? callback : listener);
    }

    /** Prepares the file for playback; the callback hears onPrepared, seeks and completion. */
    public void load(String path) {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            player = new MediaPlayer();
            mediaPlayer = player;
        } else {
            player.reset();
        }
        player.setOnPreparedListener(mp -> {
            MediaCallback cb = target();
            if (cb != null) {
                cb.onPrepared();
            }
        });
        player.setOnSeekCompleteListener(mp -> {
            MediaCallback cb = target();
            if (cb != null) {
                cb.onSeekComplete();
            }
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressPoll);
            MediaCallback cb = target();
            if (cb != null) {
                cb.onCompletion();
                cb.onProgress(100);
            }
        });
        stopped = false;
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "load " + path + " failed: " + e);
        }
    }

    public void setAudioPath(String path) {
        load(path);
    }

    public void play() {
        MediaPlayer player = mediaPlayer;
        if (player == null || player.isPlaying()) {
            return;
        }
        if (stopped) {
            try {
                player.prepare();
            } catch (Exception e) {
                Log.e(TAG, "prepare failed: " + e);
                return;
            }
            stopped = false;
        }
        player.start();
        MediaCallback cb = target();
        if (cb != null) {
            cb.onStart();
        }
        handler.post(progressPoll);
    }

    public void pause() {
        MediaPlayer player = mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressPoll);
            MediaCallback cb = target();
            if (cb != null) {
                cb.onPause();
            }
        }
    }

    public void stop() {
        MediaPlayer player = mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.stop();
            stopped = true;
            handler.removeCallbacks(progressPoll);
            MediaCallback cb = target();
            if (cb != null) {
                cb.onStop();
            }
        }
    }

    /** Stops playback and the progress reports (before the player is released). */
    public void clearPlayback() {
        stop();
        handler.removeCallbacks(progressPoll);
    }

    /** After a seek: progress reports go on while the player plays. */
    public void handleSeekComplete() {
        handler.removeCallbacks(progressPoll);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            handler.post(progressPoll);
        }
    }
}
