/*
 * Holds the recommended white-noise list for the screen, with each item flagged by whether it is
 * the song now playing, and copies the same songs into the shared player's playlist.
 * getWhiteNoiseListLiveData creates the list holder on first use and registers a PlaybackCallback
 * under TAG in the player's listener map. Player events come back through dispatchPlayerEvent to
 * onPlayerEvent, which rebuilds the items with new flags. refreshMusicList fetches when the list
 * is empty and marks the current song again. getMusicList loads from the service, publishes the
 * items and replaces the player's playlist. onCleared removes the listener only if the entry still
 * belongs to this instance.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import control.Controllable;
import control.TimerControl;

import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.data.WhiteNoiseListItem;
import com.dalravik.shesheng.data.response.MusicData;
import com.dalravik.shesheng.data.response.MusicListResponse;
import com.lzx.starrysky.SongInfo;
import com.selviro.ai.viewmodel.TaggedHolder;

import app.picture.PlayerControlProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import player.PlayerControl;

import playback.PlayerEvent;

/**
 * 音乐播放列表
 * 订阅 播放器事件
 *
 */
public class WhiteNoiseListViewModel extends ViewModel {

    public static final String TAG = "WhiteNoiseListViewModel";

    /**
     * An id used when nothing is playing. An item is flagged only if its music id equals the given
     * id, so "-1" matches no normal item.
     */
    public static final String NO_PLAYING = "-1";

    /**
     * 播放控制器
     */
    private final PlayerControl playerControl = PlayerControlProvider.getPlayerControl();

    /**
     * 通知列表更新
     */
    private c0_2<List<WhiteNoiseListItem>> whiteNoiseListLiveData;

    /**
     * 当前实例注册的播放器回调
     */
    private PlaybackCallback playbackCallback;

    /**
     * 由 PlaybackCallback 转发播放器事件
     */
    public static void dispatchPlayerEvent(WhiteNoiseListViewModel model, PlayerEvent playerEvent) {
        // A static entry point so the callback can reach the private onPlayerEvent.
        model.onPlayerEvent(playerEvent);
    }

    public c0_2<List<WhiteNoiseListItem>> getWhiteNoiseListLiveData() {
        // The holder and the listener are both set up only on the first call, so each instance
        // registers at most once.
        if (whiteNoiseListLiveData == null) {
            whiteNoiseListLiveData = new c0_2();
            // 订阅播放器事件，同一 TAG 由最新实例替换
            PlaybackCallback callback = new PlaybackCallback(this, 0);
            // The map is keyed by the shared TAG, so a later instance replaces an existing
            // entry. Events go to the instance that registered last.
            HashMap listeners = playerControl.listeners;
            listeners.put(TAG, callback);
            // The reference is kept so onCleared can tell whether the map entry is still this
            // instance's.
            playbackCallback = callback;
        }
        return whiteNoiseListLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        HashMap listeners = playerControl.listeners;
        // The check compares identity, so an entry put in by a newer instance is left in place and
        // that instance stays subscribed.
        if (playbackCallback != null && listeners.get(TAG) == playbackCallback) {
            listeners.remove(TAG);
        }
    }

    /**
     * 设置播放状态
     */
    private void onPlayerEvent(PlayerEvent playerEvent) {
        // 非播放状态
        if (!"PLAYING".equals(playerEvent.state)) {
            refreshPlayingItem(NO_PLAYING);
            return;
        }
        // A PLAYING event with no song leaves the list unchanged instead of clearing the flags.
        SongInfo currentSong = playerEvent.song;
        if (currentSong == null) {
            return;
        }
        refreshPlayingItem(currentSong.getSongId());
    }

    /**
     * 更新播放状态
     *
     * @param songId 歌曲id
     */
    private void refreshPlayingItem(String songId) {
        // Going through the getter ensures the holder exists and the listener is registered even
        // if this runs first. The cast to a list is unchecked.
        List<WhiteNoiseListItem> currentWhiteNoiseList = ((List<WhiteNoiseListItem>) getWhiteNoiseListLiveData().getValue());
        List<WhiteNoiseListItem> newWhiteNoiseList = new ArrayList<>();
        if (currentWhiteNoiseList == null) return; // 未获取到白噪声列表

        // Read once per rebuild. An item is flagged only if its id matches and the player also
        // reports playing, so a matching id while paused gives false.
        boolean isPlaying = playerControl.isPlaying();
        for (WhiteNoiseListItem item : currentWhiteNoiseList) {
            MusicData musicData = item.getMusicData();
            // Each item is rebuilt from the same MusicData with a new flag. The old list is not
            // modified.
            newWhiteNoiseList.add(new WhiteNoiseListItem(songId.equals(musicData.getId()) && isPlaying, musicData));
        }
        whiteNoiseListLiveData.i(newWhiteNoiseList);
    }

    /**
     * 刷新白噪声列表
     * 列表为空时重新获取，并刷新当前播放状态
     */
    public void refreshMusicList() {
        List<WhiteNoiseListItem> whiteNoiseList = ((List<WhiteNoiseListItem>) getWhiteNoiseListLiveData().getValue());
        if (whiteNoiseList == null || whiteNoiseList.isEmpty()) {
            // The fetch runs asynchronously. The refresh below still runs on the current list and
            // returns early if that list is null.
            getMusicList();
        }

        Controllable controllable = playerControl.controllableLiveData.getValue();
        SongInfo song = null;
        if (controllable != null) {
            // Assumes any controllable is a TimerControl. Any other type would throw
            // ClassCastException.
            TimerControl timerControl = (TimerControl) controllable;
            song = timerControl.song;
        }
        String songId = song != null ? song.getSongId() : null;
        // A null id is turned into a string because refreshPlayingItem calls equals on it.
        refreshPlayingItem(songId == null ? "" : songId);
    }

    /**
     * 获取推荐白噪声数据
     */
    public void getMusicList() {
        // A new service is created for each call. A network failure is ignored, and the list and
        // playlist stay as they were.
        YinpageApi.create().getMusicList().enqueue(new Callback<MusicListResponse>() {
            @Override
            public void onFailure(Call<MusicListResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<MusicListResponse> call, Response<MusicListResponse> response) {
                if (!response.isSuccessful()) {
                    return; // 未访问成功
                }
                MusicListResponse body = response.body();
                if (body == null) {
                    return;
                }
                // Assumes getData() is non-null whenever the body is present.
                List<MusicData> recommendList = body.getData().getRecommendList();
                // Freshly loaded items mark the song currently held by the player.
                Controllable controllable = playerControl.controllableLiveData.getValue();
                SongInfo playingSong = controllable != null ? ((TimerControl) controllable).song : null;
                String playingId = playingSong != null ? playingSong.getSongId() : null;
                // playingId falls back to NO_PLAYING, so notifyWhiteNoiseList never receives null.
                notifyWhiteNoiseList(playingId != null ? playingId : NO_PLAYING, recommendList);

                // 设置到播放列表
                List<SongInfo> musicList = new ArrayList<>();
                for (MusicData music : recommendList) {
                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongId(music.getId());
                    songInfo.setSongUrl(music.getFilePath());
                    songInfo.setSongName(music.getName());
                    songInfo.setSongCover(music.getImage());
                    musicList.add(songInfo);
                }

                playerControl.setMaxSize(200);
                // 清空原播放列表，再逐个加入未重复的歌曲
                TaggedHolder playlist = playerControl.playlist;
                // Both the song list and the map in first are cleared before refilling, so the
                // playlist holds only this response.
                playlist.getSongList().clear();
                ((LinkedHashMap) playlist.first).clear();
                LinkedHashMap songMap = (LinkedHashMap) playlist.first;
                for (SongInfo songInfo : musicList) {
                    String songId = songInfo.getSongId();
                    // Duplicate ids are skipped and the first one wins: ids a, b, a leave a and b
                    // in order. updateSongList runs after each new insert.
                    if (!songMap.containsKey(songId)) {
                        songMap.put(songInfo.getSongId(), songInfo);
                        playlist.updateSongList();
                    }
                }
            }
        });
    }

    /**
     * 加载列表后，通知界面更新
     *
     * @param playingId 正在播放的id
     * @param list      列表数据
     */
    private void notifyWhiteNoiseList(String playingId, List<MusicData> list) {
        List<WhiteNoiseListItem> whiteNoiseList = new ArrayList<>();
        // playingId must be non-null because equals is called on it. Both callers make sure of
        // that.
        boolean isPlaying = playerControl.isPlaying();
        for (MusicData data : list) {
            WhiteNoiseListItem musicListItem = new WhiteNoiseListItem(playingId.equals(data.getId()) && isPlaying,
                    data);
            whiteNoiseList.add(musicListItem);
        }
        whiteNoiseListLiveData.i(whiteNoiseList);
    }
}
