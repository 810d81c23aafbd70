package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.callback2.CallbackDispatcher4;

import com.iflytek.sparkchain.core.its.ITS;
import com.selviro.ai.data.DeviceUsageInfo;
import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.data.TransData;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.TTSModelImpl;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.viewmodel.VoiceTransCallback;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpListActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import app.binding.MachineTranslationBinding;
import app.chat.adapter.MultiTypeListAdapter;
import recorder.DataRecorder;

/**
 * The AI translation jobs (25-29), each screen started directly (the AI home's licence check stays
 * in force) with the intent the home builds; the recognition and translation stand-ins answer from
 * their input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class TranslationJobTest {
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ServiceController<AudioRecordService> recorder;

    @Before
    public void initFeatureAi() throws Exception {
        server.StandInServer.shared();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        // the device's quota known (a paid device), as RecordJobTest does
        String mac = AuthManagerHolder.instance.deviceMac;
        RecyclerHolder.instance.c.put(mac, new DeviceUsageInfo(1, mac, "", 0, 0, 0, 36000, 100000, 100, 0, 0));
    }

    /**
     * The recording service bound as Android binds it, and a speaker at the microphone: a 440 Hz
     * tone, delivered at four times real time.
     */
    private void bindRecordService() {
        recorder = bindRecordService(app);
    }

    /** The same for any test: the tone at the microphone and the bound service, which the caller destroys. */
    static ServiceController<AudioRecordService> bindRecordService(Application app) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long n;

            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, n++) {
                    audio[offset + i] = (short) (3000 * Math.sin(2 * Math.PI * 440 * n / 16000));
                }
                try {
                    Thread.sleep(size / 64);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        ServiceController<AudioRecordService> recorder = Robolectric.buildService(AudioRecordService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioRecordService.class), recorder.get().onBind(null));
        return recorder;
    }

    /** The screens closed (their models stop) and the microphone released, so no session outlives its test. */
    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (recorder != null) {
            recorder.destroy();
        }
    }

    private <T extends Activity> T start(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent(app, cls)).setup();
        screens.add(controller);
        T screen = controller.get();
        // the device has been up a while: the screens' throttled buttons take a tap only after 1 s of uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return screen;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Job 27: text typed, translate tapped, the translation shown. */
    @Test
    public void textTranslationShowsTranslation() throws Exception {
        MachineTranslationActivity screen = start(MachineTranslationActivity.class);
        MachineTranslationBinding views = screen.viewBinding;
        views.inputEdit.setText("good morning");
        views.translateBtn.performClick();
        await(() -> views.outputText.getText().toString().contains("good morning"));
        assertEquals("[" + screen.languageOut + "] good morning", views.outputText.getText().toString());
    }

    /** Job 27: the translation shown is also kept in the translation records. */
    @Test
    public void textTranslationIsRecorded() throws Exception {
        MachineTranslationActivity screen = start(MachineTranslationActivity.class);
        screen.viewBinding.inputEdit.setText("good evening");
        screen.viewBinding.translateBtn.performClick();
        String shown = "[" + screen.languageOut + "] good evening";
        BooleanSupplier recorded = () -> DataRecorder.snapshot().stream().anyMatch(r -> r instanceof TransData
                && "good evening".equals(((TransData) r).getSrcText()) && shown.equals(((TransData) r).getTransText()));
        await(recorded);
        assertEquals(shown, screen.viewBinding.outputText.getText().toString());
        assertTrue("translation not recorded", recorded.getAsBoolean());
    }

    /** Job 27: only spaces typed, translate tapped: the translator's refusal is shown, not silence. */
    @Test
    public void blankTextTranslationShowsError() throws Exception {
        MachineTranslationActivity screen = start(MachineTranslationActivity.class);
        screen.viewBinding.inputEdit.setText("   ");
        screen.viewBinding.translateBtn.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String shown = ShadowToast.getTextOfLatestToast();
        assertTrue(String.valueOf(shown), shown != null && shown.contains("code=" + ITS.ERR_EMPTY_TEXT));
    }

    /** Job 25: free talk started, speech heard, the sentence and its translation listed; stopped. */
    @Test
    public void freeTalkListsTranslatedSpeech() throws Exception {
        bindRecordService();
        FreeTalkActivity screen = start(FreeTalkActivity.class);
        screen.viewBinding.ivGallery3.performClick();
        firstTranslated(screen.messageAdapter, screen.outputLanguage);
        assertTrue("free talk not listening", screen.viewModel.model.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.viewBinding.ivGallery3.performClick(); // stop
        await(() -> !screen.viewModel.model.isRunning());
        assertFalse("free talk still listening after stop", screen.viewModel.model.isRunning());
    }

    /** The first sentence listed is heard speech, with its translation into the screen's output language. */
    private static void firstTranslated(MultiTypeListAdapter list, String outLang) throws InterruptedException {
        await(() -> list.getItemCount() > 0 && !((ChatListItem) list.getCurrentList().get(0)).getTrans().isEmpty());
        ChatListItem item = (ChatListItem) list.getCurrentList().get(0);
        assertTrue(item.getSrc(), item.getSrc().matches("\\[[0-9.]+s audio, [0-9]+ dB\\]"));
        assertEquals("[" + outLang + "] " + item.getSrc(), item.getTrans().trim());
    }

    /** Job 26: conversation translation, the left speaker's microphone tapped, the speech listed translated. */
    @Test
    public void conversationListsTranslatedSpeech() throws Exception {
        bindRecordService();
        ConvTranslationActivity screen = start(ConvTranslationActivity.class);
        screen.viewBinding.micLeftButton.performClick();
        await(() -> screen.listAdapter.getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.viewBinding.micLeftButton.performClick();
        firstTranslated(screen.listAdapter, screen.outputLanguage);
        ChatListItem said = (ChatListItem) screen.listAdapter.getCurrentList().get(0);
        ((app.callback.CallbackDispatcher) screen.listAdapter.payload).onItemClick2(said); // what the row's play button calls
        await(said::isPlaying);
        assertTrue("row not marked playing", said.isPlaying());

        // read-aloud on (the default): the next turn's tap stops the speech while a result thread is in
        // playIfIdle, holding the manager; the stop task, waiting for the manager, must not hold the
        // speech model that playIfIdle goes on to take (the two would wait on each other for good)
        TtsManager tts = TtsManagerHolder.instance;
        TTSModelImpl model = (TTSModelImpl) tts.currentModel;
        CountDownLatch modelBusy = new CountDownLatch(1);
        model.scheduler.execute(() -> {
            try { modelBusy.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.viewBinding.micLeftButton.performClick(); // its stop task waits behind modelBusy
        FutureTask<Boolean> reading = new FutureTask<>(() -> {
            synchronized (tts) { // as playIfIdle holds it
                modelBusy.countDown();
                Thread.sleep(300); // the stop task runs to the manager meanwhile
                FutureTask<Void> modelFree = new FutureTask<>(() -> { synchronized (model) { } }, null);
                new Thread(modelFree).start();
                try { modelFree.get(3, TimeUnit.SECONDS); } catch (TimeoutException e) { return false; } // playIfIdle would hang
                tts.playIfIdle("ConvTransViewModel", said.getTrans(), said.getTransLang());
                return true;
            }
        });
        new Thread(reading).start();
        assertTrue("the stop task holds the speech model while it waits for the manager", reading.get(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.viewBinding.micLeftButton.performClick(); // the turn ends: nothing is heard or read aloud into the next test
        await(() -> !tts.speaking);
    }

    /** Job 28: voice translation, the talk button held, the speech listed translated. */
    @Test
    public void voiceTranslationListsTranslatedSpeech() throws Exception {
        bindRecordService();
        AppConfigHolder.appConfig.autoLogin = false; // no automatic read-aloud: only the play button reads
        VoiceTranslationActivity screen = start(VoiceTranslationActivity.class);
        TtsManagerHolder.instance.speaking = true; // a translation being read aloud
        long now = SystemClock.uptimeMillis();
        screen.binding.tvRecord.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse("read-aloud goes on while talking", TtsManagerHolder.instance.speaking);
        await(() -> screen.adapter.getItemCount() > 0);
        screen.binding.tvRecord.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        firstTranslated(screen.adapter, screen.outputLanguage);

        // the row's play button reads the translation aloud, and the row shows it playing
        ChatListItem heard = (ChatListItem) screen.adapter.getCurrentList().get(0);
        ((CallbackDispatcher4) screen.adapter.payload).playChatItem(heard); // what the row's play button calls
        await(heard::isPlaying);
        assertTrue("row not marked playing", heard.isPlaying());
        TtsManagerHolder.instance.speaking = true;
        new app.chat.adapter.StopPlaybackListener(screen.adapter, heard, 0).onClick(null); // the row's stop button
        assertFalse("stop button left the read-aloud on", TtsManagerHolder.instance.speaking);

        // a sentence's second part heard before the first part's translation: each text keeps its own parts
        RTASRData first = new RTASRData("A", "s", 2, "en", "Hello ", 0, "zh", "");
        RTASRData second = new RTASRData("A", "s", 1, "en", "world", 0, "zh", "");
        RTASRData translation = new RTASRData("A", "s", 2, "en", "", 2, "zh", "[zh] Hello");
        first.setPid("p1");
        second.setPid("p2");
        translation.setPid("p1");
        for (RTASRData result : new RTASRData[] {first, second, translation}) {
            new VoiceTransCallback(screen.viewModel, 0).onResult(result);
        }
        assertEquals("[zh] Hello", ((ChatListItem) screen.viewModel.itemMap.get("s")).getTrans());
    }

    /** Job 29: a simultaneous-interpretation session heard, saved, and listed in its history. */
    @Test
    public void simultaneousInterpretationSavedAndListed() throws Exception {
        bindRecordService();
        SimulInterpActivity screen = start(SimulInterpActivity.class);
        screen.binding.micButton.performClick();
        await(() -> screen.adapter.getItemCount() > 0);
        screen.binding.clearButton.performClick();
        screen.binding.historyButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SimulInterpListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SimulInterpListActivity> historyScreen = Robolectric.buildActivity(SimulInterpListActivity.class, next).setup();
        screens.add(historyScreen);
        SimulInterpListActivity history = historyScreen.get();
        await(() -> history.adapter.getItemCount() > 0);
        assertEquals(1, history.adapter.getItemCount());

        history.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(history).getNextStartedActivity();
        assertEquals(SimulInterpShowActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SimulInterpShowActivity> shown = Robolectric.buildActivity(SimulInterpShowActivity.class, next).setup();
        screens.add(shown);
        await(() -> shown.get().adapter.getItemCount() > 0);
        String heard = ((SimulInterpListItem) shown.get().adapter.getCurrentList().get(0)).getSrc();
        assertTrue(heard, heard.matches("\\[[0-9.]+s audio, [0-9]+ dB\\]"));
    }
}
