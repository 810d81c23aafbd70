/*
 * Runs the foreground service for a real-time recording call, whose notification title and text
 * can be replaced while it runs and which offers a stop action. The AudioRecorder is created on
 * the first startRecording, at 16 kHz with 16-bit PCM. It uses the voice-communication source when
 * the app config selects that record mode. Recorder events pass through a CallbackDispatcher, and
 * getCallback adapts recordListener for it. In voice-communication mode, each start also enables
 * the TTS chunk writer and gives it the recorder's audio session id. Recording ends by clearing
 * the recorder's flag, either through stopRecording or in onDestroy.
 */
package com.selviro.ai.service;

import app.callbacks.CallbackDispatcher;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.IBinder;

import app.click.AudioEventListener;
import app.click.AudioRecordBinder;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.TtsManager;

import notification.NotificationCompatBuilder;

import app.audio.LogUtil;
import app.audio.AudioRecorder;
import app.audio.AudioFocusHelper;
import app.audio.AudioChunkWriter;

import app.picture.AppContext;

import constants.RecordModeConstants;

/**
 * 实时录音通话服务
 */
@SuppressWarnings("all")
public class AudioRecordService extends Service {
    /**
     * Same channel id as AiCallRecordService, so both services post to one channel, and whichever
     * creates it first fixes its importance.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "AudioRecordChannel";
    // 录音器（处理录音逻辑的自定义类）
    public AudioRecorder recorder;
    // 录音事件
    public AudioEventListener recordListener;
    /**
     * recordListener as app.callbacks.CallbackDispatcher (the recorder's listener) reads it, under
     * the name "callback": the recording state goes to its onEnabledChanged.
     */
    public final app.audio.AudioListener getCallback() {
        // Copies the listener into a final local, so an adapter already returned keeps the
        // listener it was given even if recordListener is later replaced. Returns null when no
        // listener is set, and each call builds a new adapter.
        final AudioEventListener l = recordListener;
        return l == null ? null : new app.audio.AudioListener() {
            public void onAudioData(byte[] data, int size) { l.onAudioData(data, size); }
            public void onVolume(double volume) { l.onVolume(volume); }
            public void onEnabledChanged(boolean enabled) { l.onEnabledChanged(enabled); }
            // Recording changes are forwarded to onEnabledChanged as well, so the listener
            // receives both kinds of event through the same method.
            public void onStateChanged(boolean recording) { l.onEnabledChanged(recording); }
        };
    }
    /**
     * Null until onCreate fills these with default strings. showForeground replaces them, and
     * buildNotification reads them each time it runs.
     */
    public String channelTitle;
    public String channelText;

    public final AudioRecordBinder binder = new AudioRecordBinder(this);

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LogUtil.logDebug("AudioRecordService", "onCreate");

        // 创建通知通道（Android 8.0 及以上需要）
        NotificationChannel channel = new NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(2131821712),
                NotificationManager.IMPORTANCE_LOW    // API 26+
        );
        channel.setSound(null, null);
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            nm.createNotificationChannel(channel);
        }

        // Defaults are set before the first buildNotification, which would otherwise read null
        // title and text.
        channelTitle = getString(2131821712);
        channelText = getString(2131821713);

        // 立即进入前台
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(1, buildNotification());
            }
        } catch (Exception e) {
            a0_2.r(e, new StringBuilder("startForeground exception: "), "AudioRecordService");
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String action = intent.getAction();
            // Other actions are ignored. Recording is not stopped here, so it ends only when
            // onDestroy runs. That happens only once no client is still bound.
            if ("com.selviro.ai.service.ACTION_STOP".equals(action)) {
                // 移除前台通知
                stopForeground(true);  // 移除通知栏中的通知
                stopSelf();    // 终止服务
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        LogUtil.logDebug("AudioRecordService", "onDestroy");
        super.onDestroy();
        // The null check is needed because the recorder exists only after the first
        // startRecording.
        if (recorder != null) {
            recorder.recording = false;
        }
        // 移除前台通知
        stopForeground(true);  // 移除通知栏中的通知
    }

    // 构建通知
    @SuppressLint("UnspecifiedImmutableFlag")
    public final Notification buildNotification() {
        // The only action is stop, and no content intent is set, so tapping the notification body
        // opens nothing.
        Intent stopIntent = new Intent(this, AudioRecordService.class);
        stopIntent.setAction("com.selviro.ai.service.ACTION_STOP");
        PendingIntent stopPendingIntent = PendingIntent.getService(
                this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompatBuilder builder = new NotificationCompatBuilder(this, NOTIFICATION_CHANNEL_ID);

        builder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength(channelTitle);
        builder.contentText = NotificationCompatBuilder.limitCharSequenceLength(channelText);
        builder.notification.icon = 2131165383;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true); // 不可滑动移除通知
        builder.priority = -1;
        builder.clearSound();
        builder.showWhen = false;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.addAction(2131165383, getString(2131821322), stopPendingIntent);

        // 设置前台服务行为 API 33+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.foregroundServiceBehavior = 1;
        }

        return builder.build();
    }

    /**
     * Returns false until the recorder has been created.
     */
    public final boolean isRecording() {
        return recorder != null && recorder.recording;
    }

    /**
     * Reposting under the same id 1 updates the existing notification instead of adding a second
     * one. A failure is logged, and the new text is still kept for the next build.
     */
    public final void showForeground(String title, String text) {
        channelTitle = title;
        channelText = text;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(1, buildNotification());
            }
        } catch (Exception e) {
            a0_2.r(e, new StringBuilder("startForeground exception: "), "AudioRecordService");
        }
    }

    // 开始录音
    /** The name the models' start tasks use. */
    public final void startRecord() {
        startRecording();
    }

    /**
     * Synchronized so that two concurrent first calls cannot each create a recorder.
     */
    public final synchronized void startRecording() {
        if (recorder == null) {
            recorder = new AudioRecorder();
            // The audio source is chosen once, when the recorder is created. Changing the config
            // later does not affect a recorder that already exists.
            if (AppConfigHolder.appConfig.recordMode == RecordModeConstants.VOICE_COMMUNICATION) {
                recorder.audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            }
            // Builds the AudioRecord only if the recorder does not already hold one: 16000 Hz,
            // 16-bit PCM, with the recorder's source, channel config and buffer size.
            if (recorder.audioRecord == null) {
                recorder.audioRecord = new AudioRecord(
                        recorder.audioSource,
                        16000,
                        recorder.channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT,    // 16位音频格式
                        recorder.bufferSize // 缓冲区大小
                );
            }
            // The listener is attached only at creation. Code 8 is passed to the dispatcher as it
            // is.
            recorder.listener = new CallbackDispatcher(8, this);
        }
        if (!recorder.recording) {
            // 录音前把后台音频播放暂停
            AudioFocusHelper.pauseMediaPlayback(AppContext.context);

            // Unlike the source choice, the mode is checked again on every start. The TTS
            // manager's helper must be an AudioChunkWriter, or the cast throws.
            if (AppConfigHolder.appConfig.recordMode == RecordModeConstants.VOICE_COMMUNICATION) {
                TtsManager ttsManager = TtsManagerHolder.ttsManager;
                ((AudioChunkWriter) ttsManager.ttsHelper).enabled = true;
                // Stays 0 when there is no AudioRecord. Otherwise, for example, session 42 is
                // written to the chunk writer before recording begins.
                int sessionId = 0;
                if (recorder != null && recorder.audioRecord != null) {
                    sessionId = recorder.audioRecord.getAudioSessionId();
                }
                ((AudioChunkWriter) ttsManager.ttsHelper).audioSessionId = sessionId;
            }

            recorder.startRecording();
        }
    }

    // 停止录音
    public final void stopRecording() {
        // Only clears the flag, so the next start reuses the same recorder, AudioRecord and
        // session id.
        if (recorder != null && recorder.recording) {
            recorder.recording = false;
        }
    }
}
