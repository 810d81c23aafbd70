package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.DeviceUsageInfo;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.service.CallTransFloatWindowService;
import com.selviro.ai.ui.CallRecordActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.CallTranslationActivity;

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
import org.robolectric.shadows.ShadowSettings;

import app.chat.adapter.ChatAdapter;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Job 30: the call translation screen, started as the AI home starts it (behind the licence check)
 * on a device with quota, swaps its languages, lists the call's speech translated (and its float
 * window shows it), a row a sentence, saves the call when stopped, a second call holding only its own
 * sentences (a sentence the stop ends saved with its translation), and its history lists them; a saved call's summary (job 23) lands in the summary area;
 * the call record screen opens the same history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class CallTranslationJobTest {
    private ActivityController<CallTranslationActivity> controller;
    private ServiceController<AudioRecordService> recorder;
    private ServiceController<CallTransFloatWindowService> floatWindow;

    private Application app;

    @Before
    public void setUp() throws Exception {
        server.StandInServer.shared();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        String mac = AuthManagerHolder.instance.deviceMac; // a paid device, as TranslationJobTest sets it
        RecyclerHolder.instance.c.put(mac, new DeviceUsageInfo(1, mac, "", 0, 0, 0, 36000, 100000, 100, 0, 0));
        recorder = TranslationJobTest.bindRecordService(app); // the call's audio at the microphone: a 440 Hz tone
    }

    @Test
    public void callSpeechTranslatedSavedAndListed() throws Exception {

        controller = Robolectric.buildActivity(CallTranslationActivity.class, new Intent(app, CallTranslationActivity.class)).setup();
        CallTranslationActivity screen = controller.get();
        String in = screen.viewBinding.tvLangIn.getText().toString();
        screen.viewBinding.ll_iv_source.performClick();
        assertEquals(in, screen.viewBinding.tvLangOut.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the click throttle
        ShadowSettings.setCanDrawOverlays(true); // the float control, with overlay permission, starts the float window
        screen.viewBinding.ivControl.performClick();
        floatWindow = Robolectric.buildService(CallTransFloatWindowService.class, shadowOf(app).getNextStartedService()).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.viewBinding.fl_source.performClick();
        idleUntil(() -> screen.adapter.getItemCount() > 0 && !((ChatListItem) screen.adapter.getCurrentList().get(0)).getTrans().isEmpty());
        ChatListItem heard = (ChatListItem) screen.adapter.getCurrentList().get(0);
        assertTrue(heard.getSrc(), heard.getSrc().matches("\\[[0-9.]+s audio, [0-9]+ dB\\]"));
        assertEquals("[" + screen.targetCode + "] " + heard.getSrc(), heard.getTrans().trim());
        ChatAdapter shown = floatWindow.get().adapter;
        idleUntil(() -> shown.getItemCount() > 0);
        assertTrue("the float window shows no call text", shown.getItemCount() > 0
                && ((ChatListItem) shown.getCurrentList().get(0)).getSrc().matches("\\[[0-9.]+s audio, [0-9]+ dB\\]"));
        idleUntil(() -> screen.adapter.getItemCount() > 1); // the next sentence, a row of its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // the recogniser's last result comes after the stop has returned, as from a remote recogniser
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        com.iflytek.sparkchain.core.SparkChainWork.post(() -> { try { held.await(); } catch (InterruptedException e) { } });
        screen.viewBinding.fl_target.performClick(); // stop during the second sentence: the call is saved
        held.countDown();
        idleUntil(() -> !((ChatListItem) screen.adapter.getCurrentList().get(1)).getTrans().isEmpty()); // its last result
        org.json.JSONArray saved = new org.json.JSONArray(calls().get(0).listData);
        assertEquals(2, saved.length());
        for (int i = 0; i < 2; i++) // both sentences saved as the screen shows them, translated
            assertEquals(((ChatListItem) screen.adapter.getCurrentList().get(i)).getTrans(), saved.getJSONObject(i).getString("trans"));

        // a second call lists and saves only its own sentences
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.viewBinding.fl_source.performClick();
        idleUntil(() -> screen.adapter.getItemCount() > 0 && !screen.adapter.getCurrentList().contains(heard));
        assertFalse("the last call still listed", screen.adapter.getCurrentList().contains(heard));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.viewBinding.fl_target.performClick();
        assertEquals(2, calls().size());
        assertFalse("the second call saved the first's sentences", calls().get(0).listData.contains(heard.getId()));

        screen.viewBinding.exitRl.performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(CallTransInfoListActivity.class.getName(), history.getComponent().getClassName());
        CallTransInfoListActivity list = Robolectric.buildActivity(CallTransInfoListActivity.class, history).setup().get();
        idleUntil(() -> list.adapter.getItemCount() > 0);
        assertEquals(2, list.adapter.getItemCount());
        // its summary screen copies the call's transcript from the first tab
        CallTransSummaryActivity summary = Robolectric.buildActivity(CallTransSummaryActivity.class, new Intent(app, CallTransSummaryActivity.class)
                .putExtra("id", ((CallTransInfoListItem) list.adapter.getCurrentList().get(0)).getId())).setup().get();
        idleUntil(() -> summary.viewModel.resultData != null);
        summary.selectTab(1);
        summary.viewBinding.shareButton.performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.hasPrimaryClip() && clip.getPrimaryClip().getItemAt(0).getText().toString().contains("audio"));
        // the summary tab asks for a template; the summary polled for is shown in the summary area
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        summary.viewBinding.tabMindMap.performClick(); // the second tab: the summary
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        summary.summaryDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        summary.tipDialog.getView().findViewById(R.id.action_view).performClick();
        idleUntil(() -> summary.viewBinding.summaryText.getText().toString().contains("audio")); // polled after 5 s
        String shownSummary = summary.viewBinding.summaryText.getText().toString();
        assertTrue(shownSummary, shownSummary.contains("audio") && !shownSummary.contains("# Summary"));
        // editing it and tapping done saves the text being edited: here the summary, unchanged
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        summary.viewBinding.editButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        summary.viewBinding.editButton.performClick();
        assertEquals(shownSummary, calls().stream().filter(c -> c.recordId == summary.viewModel.recordId).findFirst().get().summaryData);

        CallRecordActivity record = Robolectric.buildActivity(CallRecordActivity.class,
                new Intent(app, CallRecordActivity.class)).setup().get();
        record.viewBinding.ivControl.performClick();
        assertEquals(CallTransInfoListActivity.class.getName(),
                shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        record.viewBinding.ivBack.performClick();
        assertTrue(record.isFinishing());
    }

    @Test
    public void callRecordedSavedAndListed() throws Exception {
        ActivityController<CallRecordActivity> screen = Robolectric.buildActivity(CallRecordActivity.class,
                new Intent(app, CallRecordActivity.class)).setup();
        CallRecordActivity record = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the click throttle
        record.viewBinding.flAction.performClick(); // start
        assertNotNull(record.session);
        idleUntil(() -> !record.viewModel.itemMap.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the click throttle
        record.viewBinding.flAction.performClick(); // stop: the call recording is saved
        assertNull(record.session);

        record.viewBinding.ivControl.performClick();
        CallTransInfoListActivity list = Robolectric.buildActivity(CallTransInfoListActivity.class,
                shadowOf(record).getNextStartedActivity()).setup().get();
        idleUntil(() -> list.adapter.getItemCount() > 0);
        assertEquals(1, list.adapter.getItemCount());
        screen.pause().stop().destroy();
    }

    /** The screen closed (its model stops) and the microphone released. */
    @After
    public void close() {
        if (floatWindow != null) floatWindow.destroy();
        if (controller != null) controller.pause().stop().destroy();
        if (recorder != null) recorder.destroy();
    }

    /** The saved calls, newest first, read on the record manager's thread as the history reads them. */
    @SuppressWarnings("unchecked")
    private static List<CallTransInfoEntity> calls() throws Exception {
        AtomicReference<List<CallTransInfoEntity>> calls = new AtomicReference<>();
        RecordManager.executor.submit(() -> RecordManagerHolder.instance.loadAllCallTransInfos(l -> calls.set((List<CallTransInfoEntity>) l))).get();
        return calls.get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // bounded by real time: the stand-in recogniser answers from its own threads, slower on a loaded machine
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
