package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.EditText;

import com.selviro.ai.data.DeviceUsageInfo;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.viewmodel.RecordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.audio.AudioFocusHelper;

/**
 * Job 21, recording with live transcription: the record screen (started as the record list starts
 * it, with the chosen language) records after its tip sound, the stand-in recogniser's sentences are
 * listed, and the recording saved under the title typed in is stored in FeatureAiDatabase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class RecordJobTest {

    @Test
    public void recordingIsTranscribedAndSaved() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // the tip sound
        Application app = start();
        RecordActivity screen = Robolectric.buildActivity(RecordActivity.class,
                new Intent(app, RecordActivity.class).putExtra("lang", "cn")).setup().get();
        idle(1100); // clicks are throttled for the first second of uptime
        screen.binding.ivRecord.performClick();
        until(() -> screen.adapter.getItemCount() > 0, 8000);
        assertTrue("no live transcription listed", screen.adapter.getItemCount() > 0);
        // No music playing: starting the recording plays the tip sound under transient audio focus
        ShadowAudioManager.AudioFocusRequest focus = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest();
        assertNotNull("no tip sound: no audio focus requested", focus);
        assertSame(AudioFocusHelper.focusRequest, focus.audioFocusRequest);

        screen.binding.llText.performClick();
        idle(200);
        ((EditText) screen.pickerDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_msg)).setText("Team meeting");
        screen.pickerDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_ok).performClick();
        until(() -> "Team meeting".equals(records().get(0).title), 5000);
        RecordInfoEntity record = records().get(0);
        assertEquals("Team meeting", record.title);
        assertEquals("cn", record.lang);
        assertTrue("no add time: the list dates the recording 1970", record.addTime > 0);
        assertTrue(record.textData, record.textData.contains("audio"));
        assertEquals(RecordSummaryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Turning the device while recording: the recreated screen goes on with the same recording and record. */
    @Test
    public void rotationKeepsTheRecordingGoing() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Application app = start();
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class,
                new Intent(app, RecordActivity.class).putExtra("lang", "cn")).setup();
        RecordActivity screen = controller.get();
        idle(1100);
        screen.binding.ivRecord.performClick();
        until(() -> screen.adapter.getItemCount() > 0 && screen.recordViewModel.recordId != -1L, 8000);
        RecordViewModel model = screen.recordViewModel;
        long recordId = model.recordId;
        assertTrue("no record started", recordId != -1L && model.repository.isRecording());

        RecordActivity turned = controller.recreate().get();
        idle(500);
        assertSame(model, turned.recordViewModel);
        assertFalse("the recording is being saved away on rotation", turned.loadingDialog.isAdded());
        until(() -> model.recordId != recordId, 3000);
        assertEquals(recordId, model.recordId);
        assertTrue("recording stopped on rotation", model.repository.isRecording());
        turned.finish();
        controller.pause().stop().destroy();
    }

    /** A record saved through the record manager, as the record screen saves one; its id. */
    static long saveRecord(String title, String text) throws InterruptedException {
        RecordInfoEntity record = new RecordInfoEntity();
        record.title = title;
        record.textData = text;
        record.startTime = record.addTime = System.currentTimeMillis();
        record.lang = "cn";
        AtomicReference<Object> id = new AtomicReference<>();
        RecordManagerHolder.instance.saveRecord(record, id::set);
        until(() -> id.get() != null, 3000);
        return (Long) id.get();
    }

    /** FeatureAi initialised as the app does, the device's listening quota known (a paid device). */
    static Application start() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        String mac = AuthManagerHolder.instance.deviceMac;
        RecyclerHolder.instance.c.put(mac, new DeviceUsageInfo(1, mac, "", 0, 0, 0, 36000, 100000, 100, 0, 0));
        // Robolectric binds no real service: hand out the recording service's own binder.
        AudioRecordService service = Robolectric.buildService(AudioRecordService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioRecordService.class), service.onBind(null));
        return app;
    }

    /** The saved recordings, newest first, read on the record manager's thread as the app reads them. */
    @SuppressWarnings("unchecked")
    static List<RecordInfoEntity> records() {
        AtomicReference<List<RecordInfoEntity>> list = new AtomicReference<>();
        try {
            RecordManager.executor.submit(() -> RecordManagerHolder.instance.loadAllRecords(l -> list.set((List<RecordInfoEntity>) l))).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return list.get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void until(BooleanSupplier done, long millis) throws InterruptedException {
        for (long t = 0; t < millis && !done.getAsBoolean(); t += 50) {
            idle(50);
            Thread.sleep(50);
        }
    }
}
