package app.dispatch;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.audio.MediaCallback;
import app.audio.PreparedListener;
import app.audio.SeekCompleteListener;

/**
 * Two small roles told apart by kind: the views of a list row or dialog (root plus three child
 * views, in the order they are passed), and an audio-file player (kind 7) that reports to its
 * callback (a MediaCallback) and polls the progress once a second while playing. As the scheduled
 * work's task executor, backgroundExecutor is the serial executor the work runs on.
 */
public final class ViewModelProvider implements taskrunner.TaskExecutor {
    private static final String TAG = "MediaPlayerUtil";

    public final int kind;
    public Object root;
    public Object first;
    public Object second;
    public Object third;

    /** Player role: the MediaPlayer, its MediaCallback and the Handler the progress poll runs on. */
    public Object mediaPlayer;
    public Object callback;
    public Object extra;
    private boolean stopped;

    /** Task-executor role: the serial executor scheduled work runs on. */
    public Object backgroundExecutor;
    /** Task-executor role: the dispatcher work blocks run on (a coroutines.Dispatcher) and the main-thread executor (a support.MainExecutor). */
    public Object dispatcher;
    public Object mainExecutor;

    /** Upload-scheduling role: the event store (an EventDatabase) and the scheduler (a HomeHolder). */
    public Object database;
    public Object home;

    /** While playing, reports the percentage played once a second (as ActionRunnable kind 5). */
    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = (MediaPlayer) mediaPlayer;
            if (player == null || !player.isPlaying()) {
                return;
            }
            int duration = player.getDuration();
            if (duration == 0) {
                return;
            }
            if (callback != null) {
                ((MediaCallback) callback).onProgress(player.getCurrentPosition() * 100 / duration);
            }
            ((Handler) extra).postDelayed(this, 1000L);
        }
    };

    public ViewModelProvider(Object root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ViewModelProvider(int kind) {
        this.kind = kind;
        this.extra = new Handler(Looper.getMainLooper());
    }

    /** The markdown edit field's editor (kind 8, MarkwonEditor.create): first = the renderer. */
    public static ViewModelProvider create(com.selviro.ai.manager.CacheIndexStore renderer) {
        ViewModelProvider editor = new ViewModelProvider(8);
        editor.first = renderer;
        return editor;
    }

    /** Prepares the file for playback; the listener hears onPrepared, completion and seeks. */
    public void load(String path) {
        MediaPlayer player = (MediaPlayer) mediaPlayer;
        if (player == null) {
            player = new MediaPlayer();
            mediaPlayer = player;
        } else {
            player.reset();
        }
        player.setOnPreparedListener(new PreparedListener(this));
        player.setOnSeekCompleteListener(new SeekCompleteListener(this));
        player.setOnCompletionListener(mp -> {
            if (callback != null) {
                ((MediaCallback) callback).onCompletion();
                ((MediaCallback) callback).onProgress(100);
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

    public void play() {
        MediaPlayer player = (MediaPlayer) mediaPlayer;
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
        if (callback != null) {
            ((MediaCallback) callback).onStart();
        }
        ((Handler) extra).removeCallbacks(progressPoll);
        ((Handler) extra).post(progressPoll);
    }

    public void pause() {
        MediaPlayer player = (MediaPlayer) mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.pause();
            if (callback != null) {
                ((MediaCallback) callback).onPause();
            }
        }
    }

    public void stop() {
        MediaPlayer player = (MediaPlayer) mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.stop();
            stopped = true;
            if (callback != null) {
                ((MediaCallback) callback).onStop();
            }
        }
    }

    /** Reference-queue role (ActionRunnable kind 3): a dequeued reference's resource is gone; drop the entry. */
    public void processReference(reference.ResourceRef ref) {
        ref.clear();
    }
}
