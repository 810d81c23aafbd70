/*
 * Plays a one-shot audio clip on a screen whose title, description and sound depend on the int
 * extra qh_ps_type: 0 selects the first set and any other value selects the second. initData
 * builds the AudioManager and a non-looping MediaPlayer, then schedules a delayed task on the
 * main-thread handler. initListener routes close, play/pause and replay clicks to helper objects
 * built with this activity. Those helpers share the mediaPlayer, audioManager and
 * audioFocusRequest fields with stopPlayback and rewindPlayback. onDestroy releases the player and
 * sets it to null, after which both methods skip the player and only reset the play label.
 */
package com.selviro.ai.ui;

import app.dispatch.DispatchTask;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.click.ClickHandler;

import app.callback2.AudioFocusListener;
import app.callback2.MediaCompletionListener;
import app.callback2.QhPsTask;
import android.os.Handler;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.R;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.CircleProgress;

import app.picture.AppContext;
import app.picture.ViewFinder;
import app.picture.ThemeUtils;

import binding.QhPsBinding;

public final class QhPsActivity extends BaseActivity<QhPsBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_TYPE = 0;
    public static final int initialType = 0;

    /**
     * Read from the intent in initData: 0 chooses the first title, description and raw clip, and
     * any other value chooses the second.
     */
    public int playType;

    public AudioManager audioManager;
    
    /**
     * Created in initData and set back to null after release in onDestroy, so every use here
     * checks it for null first.
     */
    public MediaPlayer mediaPlayer;
    
    /**
     * Only used here to abandon audio focus, and stopPlayback skips that step while this field is
     * null.
     */
    public AudioFocusRequest audioFocusRequest;
    
    // 主线程Handler
    public final Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Built once per activity with a reference to this screen, so it can reach the player and the
     * fields above.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(0, this);
    
    
    /**
     * 停止播放音频
     */
    public final void stopPlayback() {
        
        // Without a player, only the button label is reset below.
        if (mediaPlayer != null) {
    
            // 暂停播放
            if (mediaPlayer.isPlaying()) {
                // Pausing instead of stopping keeps the player prepared and keeps its position, so
                // playback can continue from the same point.
                mediaPlayer.pause();
            }
            
            // Both the manager and the request must exist, because the focus request is given back
            // through the manager that holds it.
            if (audioManager != null && audioFocusRequest != null) {
                
                // 取消音频焦点
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
        }
        
        // Runs whether or not a player exists, so the play button returns to its start label in
        // every case.
        binding.tvPlay.setText(R.string.qh_ps_start);
    }
    
    public final void rewindPlayback() {
        
        try {
            
            if (mediaPlayer != null) {
                
                // Seeking before stopPlayback leaves the player paused at position 0, ready to
                // replay from the beginning.
                mediaPlayer.seekTo(0);
                
                // 暂停播放
                stopPlayback();
                
            }
            
        } catch (Exception e) {
            // Errors from seeking or pausing, such as a call made in an invalid player state, are
            // caught here with a reset error prefix and the screen tag, and do not reach the
            // caller.
            a0_2.r(e, new StringBuilder("reset error:"), tag);
        }
    }
    
    @Override
    public final QhPsBinding getViewBinding() {
        // Inflates the layout without a parent and checks each required child in order. i always
        // holds the ID being checked, so the first missing child ends the chain and its resource
        // name goes into the exception below. Some children are only checked for presence and are
        // not passed to QhPsBinding.
        View view = getLayoutInflater().inflate(2131427419, null, false);
        int i = 2131230850;
        TextView view1 = (TextView) ViewFinder.findChildViewById(view, 2131230850);
        if (view1 != null) {
            i = 2131231095;
            ImageView view2 = (ImageView) ViewFinder.findChildViewById(view, 2131231095);
            if (view2 != null) {
                i = 2131231273;
                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231273) != null) {
                    i = 2131231338;
                    LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231338);
                    if (layout != null) {
                        i = 2131231516;
                        CircleProgress progress = (CircleProgress) ViewFinder.findChildViewById(view, 2131231516);
                        if (progress != null) {
                            i = 2131231722;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131231722) != null) {
                                i = 2131231877;
                                TextView view3 = (TextView) ViewFinder.findChildViewById(view, 2131231877);
                                if (view3 != null) {
                                    i = 2131231945;
                                    TextView view4 = (TextView) ViewFinder.findChildViewById(view, 2131231945);
                                    if (view4 != null) {
                                        i = 2131231954;
                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231954) != null) {
                                            i = 2131231982;
                                            TextView view5 = (TextView) ViewFinder.findChildViewById(view, 2131231982);
                                            if (view5 != null) {
                                                return new QhPsBinding((ConstraintLayout) view, view1, view2, layout, progress,
                                                        view3, view4, view5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initData() {
        
        // A missing extra defaults to 0, which is the first variant.
        playType = getIntent().getIntExtra("qh_ps_type", 0);
        
        binding.tvTitle.setText(playType == 0 ? R.string.qh_ps_win_title : R.string.qh_ps_win_title2);
        binding.tvDesc.setText(playType == 0 ? R.string.qh_ps_win_desc : R.string.qh_ps_win_desc2);
        
        // 获取系统服务
        audioManager = (AudioManager) AppContext.context.getSystemService(Context.AUDIO_SERVICE);
        
        // 创建 MediaPlayer 对象
        mediaPlayer = MediaPlayer.create(AppContext.context, playType == 0 ? R.raw.python_qh : R.raw.python_ps);
        
        // 不循环播放
        mediaPlayer.setLooping(false);
        
        // 设置播放完成监听器
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(0, this));
        
        // The task runs on the main thread about 1000 ms after initData posts it.
        handler.postDelayed(new DispatchTask(18, this), 1000);
    }
    
    @Override
    public final void initListener() {
        
        // 关闭
        binding.ivClose.setOnClickListener(new ClickHandler(8, this));
        
        // 播放 || 暂停播放
        binding.tvPlay.setOnClickListener(new QhPsTask(this, 0));
        
        // 重新播放
        binding.llReplay.setOnClickListener(new QhPsTask(this, 1));
    }
    
    @Override
    public final void initView() {
        ThemeUtils.setupWindow(getWindow());
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        
        // Pausing first also abandons any audio focus request and resets the label before the
        // player is released.
        stopPlayback();
    
        try {
            
            // 释放 MediaPlayer 对象
            if (mediaPlayer != null) {
                
                // 播放中
                if (mediaPlayer.isPlaying()) {
                    // Normally false after the pause above; stop covers a player that still
                    // reports it is playing.
                    mediaPlayer.stop();
                }
                
                mediaPlayer.release();
                // Clearing the field makes later stopPlayback or rewindPlayback calls skip the
                // released player.
                mediaPlayer = null;
            }
            
        } catch (Exception e) {
            // Errors from stopping or releasing are caught so the rest of destruction is not cut
            // short.
            a0_2.r(e, new StringBuilder("stop error:"), tag);
        }
    }
}
