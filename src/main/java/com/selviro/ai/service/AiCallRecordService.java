/*
 * Runs a bound foreground service for an AI voice call that owns one AudioRecorder and a muted
 * flag, both shown in an ongoing notification with mute and stop actions. onCreate builds the
 * silent channel, creates the recorder and enters the foreground right away. Bound clients drive
 * recording through startRecording and pauseRecording, and change mute through muteRecording and
 * unMuteRecording. The notification's mute button toggles the same flag through onStartCommand.
 * Each mute change reposts the notification under id 1 so the button label matches the new state,
 * then reports the recording and muted pair to stateListener if one is set.
 */
package com.selviro.ai.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import app.click.AiCallRecordBinder;
import app.click.AudioCallback;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.ui.AIChatCallActivity;

import notification.NotificationCompatBuilder;

import app.audio.AudioRecorder;
import app.audio.AudioFocusHelper;
import app.audio.LogUtil;

import app.callbacks.CallbackDispatcher;

import app.picture.AppContext;

public class AiCallRecordService extends Service {

    /**
     * Created in onCreate and never cleared, so onDestroy and the other methods can read it after
     * creation.
     */
    public AudioRecorder recorder;
    /**
     * Read by buildNotification to pick the mute button label, so any change must be followed by a
     * repost of the notification for the label to stay in step.
     */
    public boolean muted = false;
    private static final String NOTIFICATION_CHANNEL_ID = "AudioRecordChannel";
    /**
     * Built when the field is initialised, before onCreate runs, and handed out unchanged on every
     * bind.
     */
    public final AiCallRecordBinder binder = new AiCallRecordBinder(this);
    /**
     * May be null; every notification of a state change is guarded by a null check.
     */
    public AudioCallback stateListener;

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // 创建通知通道（Android 8.0 及以上需要）
        NotificationChannel channel = new NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(2131821189),
                NotificationManager.IMPORTANCE_LOW    // API 26+
        );
        channel.setDescription(getString(2131821191));
        // Sound is cleared on the channel as well as on each notification. Channel importance and
        // sound cannot be changed once a channel with this id exists.
        channel.setSound(null, null);
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            nm.createNotificationChannel(channel);
        }

        recorder = new AudioRecorder();
        // The dispatcher is given this service together with the code 9, which is passed as it is.
        recorder.listener = new CallbackDispatcher(9, this);

        // 立即进入前台
        try {
            // From API 30 on, the microphone foreground type is declared together with
            // notification id 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(1, buildNotification());
            }
        } catch (Exception e) {
            // A failure to enter the foreground is only logged, so the service goes on running and
            // the recorder stays usable.
            a0_2.r(e, new StringBuilder("startForeground exception: "), "AudioRecordService");
        }

    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // Toggles rather than sets: for example, muted false becomes true and the reposted
            // button shows the other label. A second tap turns it back to false.
            if ("com.selviro.ai.service.ACTION_MUTE".equals(action)) {
                // 切换静音状态
                muted = !muted;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                    } else {
                        startForeground(1, buildNotification());
                    }
                } catch (Exception e) {
                    a0_2.r(e, new StringBuilder("startForeground exception: "), "AudioRecordService");
                }
                // Reports recording as false when there is no recorder, so the listener never
                // receives a null state.
                if (stateListener != null)
                    stateListener.onStateChanged(recorder != null && recorder.recording, muted);
            } else if ("com.selviro.ai.service.ACTION_STOP".equals(action)) {
                // Stop clears the recording flag first, then removes the notification and stops
                // the service. onDestroy clears the flag again.
                pauseRecording();
                // 移除前台通知
                stopForeground(true);
                stopSelf();    // 终止服务
            }
        }
        // The system will not recreate the service after killing it, so a new start or bind is
        // needed to record again.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having created the recorder, since there is no null check here.
        recorder.recording = false;
        // 移除前台通知
        stopForeground(true);  // 移除通知栏中的通知
    }

    // 构建通知
    @SuppressLint("UnspecifiedImmutableFlag")
    public final Notification buildNotification() {
        // 点击通知时打开通话界面
        Intent chatIntent = new Intent(this, AIChatCallActivity.class);
        // With these flags an AIChatCallActivity already at the top of the task is reused instead
        // of a second copy being stacked.
        chatIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pending = PendingIntent.getActivity(
                this, 0, chatIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The mute and stop PendingIntents share request code 0 and target the same service. Only
        // their actions keep them distinct, so giving them the same action would merge them into
        // one.
        Intent muteIntent = new Intent(this, AiCallRecordService.class);
        muteIntent.setAction("com.selviro.ai.service.ACTION_MUTE");
        PendingIntent mutePendingIntent = PendingIntent.getService(
                this, 0, muteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Intent stopIntent = new Intent(this, AiCallRecordService.class);
        stopIntent.setAction("com.selviro.ai.service.ACTION_STOP");
        PendingIntent stopPendingIntent = PendingIntent.getService(
                this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompatBuilder builder = new NotificationCompatBuilder(this, NOTIFICATION_CHANNEL_ID);

        builder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength(getString(2131821189));
        builder.contentText = NotificationCompatBuilder.limitCharSequenceLength(getString(2131821713));
        builder.notification.icon = 2131165383;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);   // 不可滑动移除通知
        builder.priority = -1;
        builder.clearSound();
        builder.showWhen = false;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.contentIntent = pending;
        // The label comes from muted at build time: one string while muted, the other while not.
        // It only changes when the notification is built again.
        builder.addAction(2131165383, getString(muted ? 2131821250 : 2131821637), mutePendingIntent);
        builder.addAction(2131165383, getString(2131821322), stopPendingIntent);

        // 设置前台服务行为 API 33+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.foregroundServiceBehavior = 1;
        }

        return builder.build();
    }

    /**
     * Does nothing if already recording, so repeated calls never restart the recorder or pause
     * other media again.
     */
    public final void startRecording() {
        if (recorder != null && !recorder.recording) {
            // 录音前把后台音频播放暂停
            AudioFocusHelper.pauseMediaPlayback(AppContext.context);
            recorder.startRecording();
        }
    }

    /**
     * Only clears the flag and keeps the recorder object, so a later startRecording reuses it.
     */
    public final void pauseRecording() {
        if (recorder != null && recorder.recording) {
            recorder.recording = false;
        }
    }

    /**
     * Does nothing when already muted, so there is no repost and no callback.
     */
    public final void muteRecording() {
        LogUtil.logDebug("AudioRecordService", "muteRecording");
        if (!muted) {
            muted = true;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    startForeground(1, buildNotification());
                }
            } catch (Exception e) {
                a0_2.r(e, new StringBuilder("startForeground exception: "), "AudioRecordService");
            }

            if (stateListener != null)
                stateListener.onStateChanged(recorder != null && recorder.recording, muted);
        }
    }

    /**
     * The reverse of muteRecording: it does nothing when not muted, otherwise it clears the flag,
     * reposts the notification and notifies the listener.
     */
    public final void unMuteRecording() {
        LogUtil.logDebug("AudioRecordService", "unMuteRecording");
        if (muted) {
            muted = false;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    startForeground(1, buildNotification());
                }
            } catch (Exception e) {
                a0_2.r(e, new StringBuilder("startForeground exception: "), "AudioRecordService");
            }
            if (stateListener != null) {
                stateListener.onStateChanged(recorder != null && recorder.recording, muted);
            }
        }
    }

}
