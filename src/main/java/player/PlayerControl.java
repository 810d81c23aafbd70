/*
 * Keeps one shared white-noise player for the app: getInstance builds it lazily, and the
 * constructor creates the song holder and the PlayerManager that drives playback. isPlaying asks
 * the manager's current controller, setPlayMode writes the mode through PlayModeStore, and
 * dispatch sends a song's stage to every registered callback and listener on the main thread,
 * routing each by its view model's type.
 */
package player;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.dalravik.shesheng.viewmodel.PlaybackCallback;
import com.dalravik.shesheng.viewmodel.WhiteNoiseListViewModel;
import com.dalravik.shesheng.viewmodel.WhiteNoisePlayViewModel;
import com.lzx.starrysky.SongInfo;
import com.selviro.ai.viewmodel.TaggedHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import event.PlaybackEvent;
import manager.PlayerManager;
import playback.DefaultController;
import playback.PlayerEvent;
import utils.PlayModeStore;

/**
 * The white-noise player: its song list (songHolder, also called playlist: first is the songs by
 * id, second the shuffled list), its manager, and the screens told about playback (callbacks and
 * listeners, PlaybackCallbacks keyed by screen tag).
 */
public class PlayerControl {
    private static PlayerControl instance;

    public final TaggedHolder songHolder;
    public final TaggedHolder playlist;
    public final PlayerManager mPlayerManager;
    public final ArrayList interceptors = new ArrayList();
    public final HashMap callbacks = new HashMap();
    public final HashMap listeners = new HashMap();
    public final MutableLiveData<control.Controllable> controllableLiveData = new MutableLiveData<>();
    public int maxSize = 500;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PlayerControl() {
        songHolder = new TaggedHolder(new LinkedHashMap(), 0, new ArrayList());
        // The same object, so a change through either field is seen through the other.
        playlist = songHolder;
        // Made last so the manager receives this with both song fields already set.
        mPlayerManager = new PlayerManager(this);
    }

    public static synchronized PlayerControl getInstance() {
        if (instance == null) {
            instance = new PlayerControl();
        }
        return instance;
    }

    public boolean isPlaying() {
        Object controller = mPlayerManager.getCurrentController();
        // With no current controller this reports not playing; any other controller must be a
        // DefaultController or the cast throws.
        return controller != null && ((DefaultController) controller).isPlaying();
    }

    /** 100 in order, 200 one song, 300 shuffled; the loop setting is kept. */
    public void setPlayMode(int mode) {
        PlayModeStore.save(mode, PlayModeStore.getConfig().loop);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Tells every registered screen about a stage, on the main thread. */
    public void dispatch(SongInfo songInfo, String stage) {
        // Off the main thread the call re-posts itself to the main looper and returns; the re-run
        // then passes this check and delivers.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dispatch(songInfo, stage));
            return;
        }
        // Iterating over copies lets a callback add or remove screens during delivery without a
        // concurrent modification; callbacks are told before listeners.
        for (Object callback : new ArrayList(callbacks.values())) {
            deliver((PlaybackCallback) callback, songInfo, stage);
        }
        for (Object listener : new ArrayList(listeners.values())) {
            deliver((PlaybackCallback) listener, songInfo, stage);
        }
    }

    private static void deliver(PlaybackCallback callback, SongInfo songInfo, String stage) {
        // A screen whose view model is neither type gets nothing; the two event types take song
        // and stage in opposite order.
        if (callback.viewModel instanceof WhiteNoisePlayViewModel) {
            WhiteNoisePlayViewModel.handlePlaybackStage((WhiteNoisePlayViewModel) callback.viewModel,
                    new PlaybackEvent(songInfo, stage));
        } else if (callback.viewModel instanceof WhiteNoiseListViewModel) {
            WhiteNoiseListViewModel.dispatchPlayerEvent((WhiteNoiseListViewModel) callback.viewModel,
                    new PlayerEvent(stage, songInfo));
        }
    }
}
