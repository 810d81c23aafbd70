/*
 * Shares one transient media audio focus request across the app. playNotificationSound requests
 * focus before starting the tip tone and then sets a completion listener built with that player.
 * abandonAudioFocus gives back the same request object. Separately, pauseMediaPlayback pauses
 * whatever is playing music by sending a synthetic pause key press, and only when music is active.
 * The request is built once in the static initializer, so every call that takes or abandons focus
 * works with the same object.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import app.callback2.MediaCompletionListener;

import com.selviro.ai.R;
import com.selviro.ai.manager.AudioFocusListener;

public abstract class AudioFocusHelper {

    /**
     * Built once so that abandonAudioFocusRequest gets the same request object that
     * requestAudioFocus used.
     */
    public static final AudioFocusRequest focusRequest;

    static {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        AudioFocusListener listener = new AudioFocusListener(1);

        // GAIN_TRANSIENT asks other players to give up focus only for a short time, which fits a
        // brief tip sound.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(attributes)
                .setOnAudioFocusChangeListener(listener)
                .build();
    }

    // 暂停媒体播放，如果当前有音乐播放的话
    public static void pauseMediaPlayback(Context context) {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Keys are sent only while some stream plays music, so calling this when nothing is
        // playing has no effect.
        if (audioManager.isMusicActive()) {
            // 发送模拟的 pause 按钮事件
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
            KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE);
            // Down and then up are sent so the pair forms one complete button press.
            audioManager.dispatchMediaKeyEvent(keyEventDown);
            audioManager.dispatchMediaKeyEvent(keyEventUp);
        }
    }

    // 释放音频焦点
    public static void abandonAudioFocus(Context context) {
        // A null context returns quietly instead of failing on getSystemService.
        if (context == null) return;

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocusRequest(focusRequest);
    }

    // 播放提示音（普通播放，并在完成后释放）
    public static void playNotificationSound(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // create returns null when the sound cannot be prepared, and then no focus is requested,
        // so there is nothing to abandon.
        MediaPlayer player = MediaPlayer.create(context, R.raw.tip);
        if (player == null) return;
        player.setLooping(false);
        // Focus is requested before start so other players yield before the tone begins. The
        // request's result is not checked, so the tone plays even when focus is denied.
        am.requestAudioFocus(focusRequest);  // 申请短暂音频焦点
        player.start();

        // 播放完成后释放音频焦点
        player.setOnCompletionListener(new MediaCompletionListener(1, player));
    }
}
