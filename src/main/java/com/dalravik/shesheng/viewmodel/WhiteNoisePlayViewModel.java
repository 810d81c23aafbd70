/*
 * Publishes white-noise playback state to the UI as live-data holders: the current track, a
 * playing flag, the remaining sleep-timer seconds and the play mode. Play, pause, skip and mode
 * changes go to the shared PlayerControl from PlayerProvider. Playback events enter through
 * handlePlaybackStage, which rewrites the current track on SWITCH and the playing flag on every
 * stage. The sleep timer is stored as a start second and a duration in AppPreferences and backed
 * by a named WorkManager job whose worker posts a MainThreadRunnable to the main looper. The first
 * call to getIsPlayLiveData registers a PlaybackCallback under TAG in the player's callbacks map,
 * and onCleared removes it.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.c0_2;

import app.dispatch.ViewModelProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;

import collections.CollectionUtils;
import collections.WorkRequestUtils;

import playback.BaseController;
import playback.DefaultController;

import com.dalravik.shesheng.App;
import com.dalravik.shesheng.constant.PlayMode;
import com.dalravik.shesheng.data.response.MusicData;
import com.lzx.starrysky.SongInfo;
import com.selviro.ai.viewmodel.TaggedHolder;
import com.dalravik.shesheng.manager.AppPreferences;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker.Result;
import androidx.work.ListenableWorker.Result.Success;
import androidx.work.impl.WorkDatabase;
import androidx.work.WorkRequest;

import workmanager.CancelAllRunnable;
import workmanager.WorkContinuationImpl;
import workmanager.WorkManagerImpl;

import interceptor.PlaybackController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import manager.PlayerManager;

import binding.CountryCodeBinding;

import task.MainThreadRunnable;

import app.picture.AppHolder;
import app.picture.LogUtils;
import utils.PlayModeStore;
import utils.PlayerProvider;
import app.picture.StringUtils;
import utils.WorkCancelHelper;

import player.PlayerControl;

import event.PlaybackEvent;

public class WhiteNoisePlayViewModel extends ViewModel {
    public static final String TAG = "WhiteNoisePlayViewModel";
    /**
     * This holder is created eagerly, while the other three are created by their getters on first
     * use.
     */
    private final c0_2<MusicData> currentMusicDataLiveData = new c0_2();
    private c0_2<Boolean> isPlayLiveData;
    private c0_2<Long> durationLiveData;
    private c0_2<PlayMode> playModeLiveData;
    private final PlayerControl playerControl = PlayerProvider.getInstance();

    public WhiteNoisePlayViewModel() {
    }

    /**
     * Any code other than 100, 200 or 300 leaves the current value untouched. The holder is
     * reached through getPlayModeLiveData, which assigns the field before calling back in here, so
     * the first call does not recurse.
     */
    private void fetchPlayMode() {
        // 100: sequential loop, 200: single loop, 300: shuffle loop
        int mode = PlayModeStore.getConfig().playMode;
        if (mode == 100) {
            this.getPlayModeLiveData().setValue(PlayMode.MODE_SEQ_LOOP);
        }

        if (mode == 200) {
            this.getPlayModeLiveData().setValue(PlayMode.MODE_ONE_LOOP);
        }

        if (mode == 300) {
            this.getPlayModeLiveData().setValue(PlayMode.MODE_SHUFFLE_LOOP);
        }

    }

    /**
     * id must be non-null. If several songs share the id, the last one wins; if none match, the id
     * stays unset and nothing is published. Example: id "a" that is also the controller's current
     * song while the player is playing gives isPlay true. With no current controller, the id is
     * compared against "" and gives false.
     */
    public void setCurrentSongId(String id) {
        ArrayList<SongInfo> songs = this.playerControl.songHolder.valuesList();
        if (!songs.isEmpty()) {
            MusicData musicData = new MusicData();

            for (SongInfo info : songs) {
                if (id.equals(info.getSongId())) {
                    musicData.setName(info.getSongName());
                    musicData.setId(info.getSongId());
                    musicData.setImage(info.getSongCover());
                    musicData.setFilePath(info.getSongUrl());
                }
            }

            if (!StringUtils.isNullOrEmpty(musicData.getId())) {
                this.getCurrentMusicDataLiveData().setValue(musicData);
                MutableLiveData isPlay = this.getIsPlayLiveData();
                BaseController controller = this.playerControl.mPlayerManager.getCurrentController();
                // This assumes the current controller is a DefaultController.
                SongInfo currentSong = controller != null ? ((DefaultController) controller).currentSong : null;
                String currentSongId = currentSong != null ? currentSong.getSongId() : null;
                isPlay.setValue(musicData.getId().equals(currentSongId == null ? "" : currentSongId) && this.playerControl.isPlaying());
            }

        }
    }

    /**
     * A SWITCH stage first republishes the current track and then falls into the non-PLAYING
     * branch, so isPlay becomes false. A SWITCH with no song returns before touching isPlay.
     * PLAYING sets true only when the event's song matches the current track; otherwise isPlay
     * keeps its old value.
     */
    private void updatePlaybackState(PlaybackEvent playbackStage) {
        SongInfo songInfo = playbackStage.songInfo;
        String stage = playbackStage.stage;
        LogUtils.debug("WhiteNoisePlayViewModel", "playbackStage = " + stage);
        if (songInfo != null) {
            LogUtils.debug("WhiteNoisePlayViewModel", "songInfo = " + songInfo.getSongName());
        }

        if ("SWITCH".equals(stage)) {
            if (songInfo == null) {
                return;
            }

            this.setCurrentSongId(songInfo.getSongId());
        }

        if (!"PLAYING".equals(stage)) {
            this.getIsPlayLiveData().setValue(false);
        } else {
            if (songInfo != null) {
                MusicData musicData =(MusicData) this.getCurrentMusicDataLiveData().getValue();
                if (musicData != null && songInfo.getSongId().equals(musicData.getId())) {
                    this.getIsPlayLiveData().setValue(true);
                }
            }

        }
    }

    public void next() {
        this.playerControl.mPlayerManager.skipToNext();
    }

    /**
     * The controller is fetched twice, and pause is called only when the first fetch reports
     * playing.
     */
    public void pause() {
        PlayerManager playerManager = this.playerControl.mPlayerManager;
        BaseController controller = playerManager.getCurrentController();
        if (controller != null && ((DefaultController) controller).isPlaying()) {
            BaseController current = playerManager.getCurrentController();
            if (current != null) {
                ((DefaultController) current).pause();
            }
        }
    }

    /**
     * A null value, meaning no state yet, is treated as not playing and starts playback.
     */
    public void playOrPause() {
        Boolean isPlay = (Boolean) this.getIsPlayLiveData().getValue();
        if (Boolean.TRUE.equals(isPlay)) {
            this.pause();
        } else {
            this.play();
        }

    }

    public void prev() {
        this.playerControl.mPlayerManager.skipToPrevious();
    }

    /**
     * Playback starts only when the current track has a non-empty file path and its id is a key in
     * the song holder's map. An empty id leaves info null, so nothing plays.
     */
    public void play() {
        MusicData musicData = (MusicData) this.getCurrentMusicDataLiveData().getValue();
        if (musicData != null) {
            LogUtils.debug("WhiteNoisePlayViewModel", "play " + musicData);
            if (!StringUtils.isNullOrEmpty(musicData.getFilePath())) {
                String id = musicData.getId();
                TaggedHolder songHolder = this.playerControl.songHolder;
                if (id != null) {
                    LinkedHashMap songs = (LinkedHashMap) songHolder.first;
                    if (songs.containsKey(id)) {
                        SongInfo info = null;
                        if (id.length() != 0) {
                            info = (SongInfo) songs.get(id);
                        }
                        ArrayList interceptors = this.playerControl.interceptors;
                        if (info != null) {
                            PlayerManager playerManager = this.playerControl.mPlayerManager;
                            // pending interceptors run together with the manager's own ones for this song
                            ArrayList list = new ArrayList<>();
                            CollectionUtils.addAll(list, interceptors);
                            CollectionUtils.addAll(list, (List) playerManager.mInterceptors);
                            PlaybackController playbackController = (PlaybackController) playerManager.mPlaybackController;
                            ArrayList activeInterceptors = playbackController.interceptors;
                            // The controller's active list is replaced, not extended: the pending
                            // interceptors come first, then the manager's own.
                            activeInterceptors.clear();
                            activeInterceptors.addAll(list);
                            playerManager.playSong(info);
                            // The pending list is emptied after playSong, so a later play() does
                            // not add the same interceptors again.
                            interceptors.clear();
                        }
                    }
                }
            }
        }
    }

    /**
     * Cycles sequential to single to shuffle and back to sequential, with each no-loop variant
     * taking the same step as its loop form. Entering shuffle (300) also shuffles the song list. A
     * null mode does nothing. The new mode is then republished through fetchPlayMode, which reads
     * PlayModeStore rather than the value just set.
     */
    public void switchPlayMode() {
        PlayMode playMode = (PlayMode) this.getPlayModeLiveData().getValue();
        if (playMode == null) {
            return;
        }
        switch (playMode) {
            case MODE_SEQ_LOOP:
            case MODE_SEQ_NO_LOOP:
                this.playerControl.setPlayMode(200);
                break;
            case MODE_ONE_LOOP:
            case MODE_ONE_NO_LOOP:
                this.playerControl.setPlayMode(300);
                this.playerControl.songHolder.shuffleList();
                break;
            case MODE_SHUFFLE_LOOP:
            case MODE_SHUFFLE_NO_LOOP:
                this.playerControl.setPlayMode(100);
                break;
            default:
                break;
        }
        this.fetchPlayMode();
    }

    public c0_2<MusicData> getCurrentMusicDataLiveData() {
        return this.currentMusicDataLiveData;
    }

    /**
     * The callback is registered only when the holder is first created, and only if no entry
     * exists under TAG yet. An entry already there is kept.
     */
    public c0_2<Boolean> getIsPlayLiveData() {
        if (this.isPlayLiveData == null) {
            this.isPlayLiveData = new c0_2();
            PlaybackCallback callback = new PlaybackCallback(this, 1);
            HashMap callbacks = this.playerControl.callbacks;
            if (!callbacks.containsKey(TAG)) {
                callbacks.put(TAG, callback);
            }
        }

        return this.isPlayLiveData;
    }

    /**
     * On creation, an expired timer is cleared first and the remaining seconds are then published.
     * The nested getDurationLiveData call inside fetchDuration finds the field already assigned.
     */
    public c0_2<Long> getDurationLiveData() {
        if (this.durationLiveData == null) {
            this.durationLiveData = new c0_2();
            this.checkDuration();
            this.fetchDuration();
        }

        return this.durationLiveData;
    }

    public c0_2<PlayMode> getPlayModeLiveData() {
        if (this.playModeLiveData == null) {
            this.playModeLiveData = new c0_2();
            this.fetchPlayMode();
        }

        return this.playModeLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.playerControl.callbacks.remove(TAG);
    }

    /**
     * Both values are stored as strings, then republished through fetchDuration.
     */
    private void saveDuration(long musicPlayStartTime, long musicPlayDuration) {
        AppPreferences.getInstance().putString2("STOP_PLAY_START_TIME", String.valueOf(musicPlayStartTime));
        AppPreferences.getInstance().putString2("STOP_PLAY_DURATION", String.valueOf(musicPlayDuration));
        this.fetchDuration();
    }

    /**
     * Despite its name, remaining here holds the seconds elapsed since the start. Example: start
     * 1000, duration 600, now 1700 gives 700 > 600, so the timer is reset to 0 and 0. With 0 and 0
     * stored, elapsed is the current epoch second, so the reset is written again on every call.
     */
    public void checkDuration() {
        long musicPlayStartTime = Long.parseLong(((SharedPreferences) AppPreferences.getInstance().first).getString("STOP_PLAY_START_TIME", String.valueOf(0)));
        long musicPlayDuration = Long.parseLong(((SharedPreferences) AppPreferences.getInstance().first).getString("STOP_PLAY_DURATION", String.valueOf(0)));
        long currentSecond = System.currentTimeMillis() / 1000L;
        long remaining = currentSecond - musicPlayStartTime;
        LogUtils.debug("WhiteNoisePlayViewModel", "checkDuration " + musicPlayStartTime + " " + musicPlayDuration + " " + currentSecond + " " + remaining);
        if (remaining > musicPlayDuration) {
            this.saveDuration(0L, 0L);
        }

    }

    /**
     * Example: start 1000, duration 600, now 1200 gives 1000 + 600 - 1200 = 400 published. A value
     * above the duration occurs only when now is before the start and is published as 0. With 0
     * and 0 stored, remaining is the negative current second and is published as is.
     */
    public void fetchDuration() {
        long musicPlayStartTime = Long.parseLong(((SharedPreferences) AppPreferences.getInstance().first).getString("STOP_PLAY_START_TIME", String.valueOf(0)));
        long musicPlayDuration = Long.parseLong(((SharedPreferences) AppPreferences.getInstance().first).getString("STOP_PLAY_DURATION", String.valueOf(0)));
        long currentSecond = System.currentTimeMillis() / 1000L;
        long remaining = musicPlayStartTime + musicPlayDuration - currentSecond;
        LogUtils.debug("WhiteNoisePlayViewModel", "fetchDuration " + musicPlayStartTime + " " + musicPlayDuration + " " + currentSecond + " " + remaining);
        if (remaining > musicPlayDuration) {
            this.getDurationLiveData().setValue(0L);
        } else {
            this.getDurationLiveData().setValue(remaining);
        }
    }

    /**
     * Hands a CancelAllRunnable to WorkCancelHelper under the name "CancelAllWork", run on
     * WorkManager's background serial executor, then clears the stored timer.
     */
    public void cancelStopMusicTask() {
        App app = (App) AppHolder.app;
        WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(app);
        WorkDatabase database = workManagerImpl.workDatabaseHolder.database;
        SerialExecutor serialTaskExecutor = (SerialExecutor) ((ViewModelProvider) workManagerImpl.taskExecutor).backgroundExecutor;
        WorkCancelHelper.cancelWork(database, "CancelAllWork", serialTaskExecutor, new CancelAllRunnable(workManagerImpl, 1));
        this.saveDuration(0, 0);
    }

    /**
     * second is the timer length in seconds. Example: 1800 becomes an initial delay of 1,800,000
     * ms, and the request is rejected if the current time in ms plus that delay would pass
     * Long.MAX_VALUE.
     */
    public void stopMusicDelay(long second) {
        CountryCodeBinding builder = new CountryCodeBinding(StopMusicWorker.class);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ((WorkSpec) builder.workSpec).initialDelay = timeUnit.toMillis(second);
        if (Long.MAX_VALUE - System.currentTimeMillis() <= ((WorkSpec) builder.workSpec).initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        WorkRequest request = builder.build();
        App app = (App) AppHolder.app;
        WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(app);
        List list = WorkRequestUtils.toList(request);
        // Unique work name "WhiteNoisePlayViewModel" with REPLACE, so a new timer supersedes any
        // pending one.
        new WorkContinuationImpl(workManagerImpl, "WhiteNoisePlayViewModel", ExistingWorkPolicy.REPLACE, list).enqueue();
        // The start is stored in epoch seconds, the unit checkDuration and fetchDuration compare
        // against. Right after this, fetchDuration publishes the full duration, for example 1800.
        this.saveDuration(System.currentTimeMillis() / 1000L, second);
    }

    /**
     * Static entry point that lets outside code pass playback events into the private
     * updatePlaybackState.
     */
    public static void handlePlaybackStage(WhiteNoisePlayViewModel whiteNoisePlayViewModel, PlaybackEvent playbackEvent) {
        whiteNoisePlayViewModel.updatePlaybackState(playbackEvent);
    }

    /**
     * WorkManager builds this worker from its class, so it needs this public (Context,
     * WorkerParameters) constructor.
     */
    public static class StopMusicWorker extends Worker {
        public StopMusicWorker(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }

        public static void stopPlayback() {
            stopPlaybackNow();
        }

        /**
         * Sets mStopped before stopping the current controller, if there is one, and then drops
         * mPendingSong.
         */
        private static void stopPlaybackNow() {
            PlayerManager playerManager = PlayerProvider.getInstance().mPlayerManager;
            playerManager.mStopped = true;
            BaseController controller = playerManager.getCurrentController();
            if (controller != null) {
                ((DefaultController) controller).stop();
            }

            playerManager.mPendingSong = null;
        }

        /**
         * doWork runs on a WorkManager background thread. It only posts MainThreadRunnable(1) to
         * the main looper and reports success at once, without waiting for that runnable to run.
         */
        @Override
        public Result doWork() {
            (new Handler(Looper.getMainLooper())).post(new MainThreadRunnable(1));
            return new Success();
        }
    }
}
