/*
 * Plays the song whose id arrives in the launching intent and shows its name, cover image and play
 * state, all driven by live data from a view model. The play, previous and next buttons forward to
 * that view model, and each does nothing when the intent had no id. A sleep timer picked in a
 * dialog asks the view model to stop playback after that many seconds. It also runs a local
 * one-second countdown shown in a text view, and cancelling the dialog undoes both.
 */
package com.dalravik.shesheng.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.picture.DbManager;
import app.picture.StringUtils;

import com.dalravik.shesheng.data.response.MusicData;
import com.dalravik.shesheng.databinding.ActivityMusicBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.TimePickerDialogFragment;
import com.dalravik.shesheng.viewmodel.WhiteNoisePlayViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;

import database.DaoSession;
import logging.AppLogger;

import java.util.Locale;

/**
 * 歌曲播放页面
 */
public class MusicPlayActivity extends BaseActivity<ActivityMusicBinding> {

    /**
     * Cross-fade factory shared by every cover load, so a new image fades in over the previous one
     * instead of replacing it abruptly.
     */
    private final DrawableCrossFadeFactory factory =
            new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    private final TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
    private WhiteNoisePlayViewModel playViewModel;
    private CountDownTimer countDownTimer = null;
    private String songId = null;

    @Override
    public ActivityMusicBinding getViewBinding() {
        return ActivityMusicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        songId = getIntent().getStringExtra("song_id");
        // With no id the method returns before the view model is created, so playViewModel stays
        // null and every click handler below bails out.
        if (StringUtils.isNullOrEmpty(songId)) {
            return;
        }
        DaoSession daoSession = DbManager.getDaoSession();
        Gson gson = new Gson();
        // Logs every row the DAO loads as JSON.
        AppLogger.log("列表 = "+gson.toJson(daoSession.dao.loadAll()));
        playViewModel = new ViewModelProvider(this).get(WhiteNoisePlayViewModel.class);
        // The observers use this activity as lifecycle owner, so LiveData stops delivering once it
        // is destroyed; they are attached before the song id is handed over.
        playViewModel.getIsPlayLiveData().observe(this, this::handlePlayStateChanged);
        AppLogger.log("playViewModel = "+playViewModel);
        playViewModel.getCurrentMusicDataLiveData().observe(this, this::handleMusicDataChanged);
        playViewModel.getDurationLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Duration updates are not shown on this page.
            }
        });
        playViewModel.setCurrentSongId(songId);
        AppLogger.log("songId = "+songId);
    }

    /**
     * Replaces any earlier countdown so two timers never write to the same label; totalTime is in
     * seconds, for example 5400 becomes 5 400 000 ms with a tick each second. The timer is only
     * built here, and the caller starts it.
     */
    private void initTimer(int totalTime){
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(totalTime * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (binding == null) {
                    return;
                }
                // Integer division drops the partial second, so 59 999 ms remaining shows as
                // 00:00:59.
                binding.tvTimeCount.setText(formatTime((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                if (binding == null) {
                    return;
                }
                binding.tvTimeCount.setText("");
            }
        };
    }

    @Override
    public void initListener() {
        binding.ivPlayOrPause.setOnClickListener(this::onPlayPauseClick);
        binding.ivPrevious.setOnClickListener(this::onPreviousClick);
        binding.ivNext.setOnClickListener(this::onNextClick);
        binding.llTiming.setOnClickListener(this::onTimingClick);
    }

    void handlePlayStateChanged(Boolean isPlay) {
        AppLogger.log("isPlay = "+isPlay);
        binding.ivPlayOrPause.setSelected(isPlay);
    }

    void handleMusicDataChanged(MusicData musicData) {
        AppLogger.log("当前song = "+musicData);
        binding.tvWnoiseName.setText(musicData.getName());
        Glide.with(this)
                .load(musicData.getImage())
                .transition(new DrawableTransitionOptions().transition(factory))
                .into(binding.ivWhiteNoiseBg);
    }

    @Override
    public void initView() {
        binding.titleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no more ticks are scheduled for a destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    void onPlayPauseClick(View v) {
        if (playViewModel == null) {
            return;
        }
        playViewModel.playOrPause();
    }

    void onPreviousClick(View v) {
        if (playViewModel == null) {
            return;
        }
        playViewModel.prev();
    }

    void onNextClick(View v) {
        if (playViewModel == null) {
            return;
        }
        playViewModel.next();
    }

    void onTimingClick(View v) {
        if (playViewModel == null) {
            return;
        }
        showTimePickDialog();
    }

    private void showTimePickDialog(){
        // Showing a fragment that is already added throws, so a second tap while the dialog is
        // open is ignored.
        if(timePickerDialogFragment.isAdded()){
            return;
        }
        timePickerDialogFragment.setSelectedListener(new TimePickerDialogFragment.OnSelectedListener() {
            @Override
            public void onCancel() {
                playViewModel.cancelStopMusicTask();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                binding.tvTimeCount.setText("");
            }

            @Override
            public void onSelected(int h, int m, int s) {
                // Seconds from the picker are ignored: h=1, m=30, s=45 gives (60+30)*60 = 5400.
                int totalSecond = (h * 60 + m) * 60;
                AppLogger.log("totalSecond = "+ totalSecond);
                playViewModel.stopMusicDelay(totalSecond);
                // initTimer must run before start, because it is what creates the countdownTimer
                // instance.
                initTimer(totalSecond);
                countDownTimer.start();
            }
        });
        timePickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Splits seconds into zero-padded parts, for example 3725 gives h=1, m=(3725-3600)/60=2, s=5,
     * so "01:02:05"; hours above 99 just print wider.
     */
    public String formatTime(int totalTime) {
        long h = totalTime / 3600;
        long m = (totalTime - h * 3600) / 60;
        long s = totalTime % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }
}
