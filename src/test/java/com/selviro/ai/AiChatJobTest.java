package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.DeviceUsageInfo;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.IvwManagerHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.MsAsrModelImpl;
import com.selviro.ai.model.AiChatCallModelImplSpark;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.callback2.AIHomeCallbacks;
import app.callback2.AIImageUnderstandingDialogListener;
import app.callbacks.CallbackDispatcher;
import reedsolomon.Polynomial;

/** Jobs 16-20 (issue 10): each AI screen started directly, as its home tile does, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowKey.class, ShadowFileImage.class}, instrumentedPackages = "com.selviro.ai.constant")
public class AiChatJobTest {

    @Test
    public void chatSendsTextAndShowsTheAnswer() throws Exception {
        Application app = start();
        AIChatActivity chat = open(AIChatActivity.class, new Intent(app, AIChatActivity.class));
        idle(1100);
        chat.viewBinding.inputText.setText("How far is the moon");
        chat.viewBinding.clearButton.performClick(); // the send listener (AIChatClickTask 0) sits on this view
        until(() -> shown(chat.viewBinding.chatRecycler).contains("You asked"));
        String shown = shown(chat.viewBinding.chatRecycler);
        assertTrue(shown, shown.contains("How far is the moon") && shown.contains("19 characters"));
        chat.viewBinding.chatRecycler.findViewById(2131231153).performClick(); // the answer row's stop (UiActionTask 14), id playing_anim
        idle(100);
        assertTrue("conversation wiped", chat.adapter.getCurrentList().size() == 2 && chat.chatViewModel.player == null);
    }

    @Test
    public void chatVoiceInputFillsTheInput() throws Exception {
        Application app = start();
        microphone((short) 4000);
        AIChatActivity chat = open(AIChatActivity.class, new Intent(app, AIChatActivity.class));
        idle(1100);
        chat.viewBinding.asrButton.performClick(); // start listening (AIChatClickTask 1)
        until(() -> chat.viewBinding.inputText.getText().toString().contains("audio"));
        assertTrue("nothing recognised", chat.viewBinding.inputText.getText().toString().contains("audio"));
    }

    /** The call's signing secret comes from the key server, which hands out none here; the call signs with a made-up one. */
    @org.robolectric.annotation.Implements(value = com.selviro.ai.constant.Key.class, isInAndroidSdk = false)
    public static class ShadowCallKey extends ShadowKey {
        @org.robolectric.annotation.Implementation
        protected static String getIflyApiSecret(boolean overseas) {
            return "stand-in";
        }
    }

    @Test
    @Config(shadows = {ShadowCallKey.class, ShadowAzureKey.class}, instrumentedPackages = "com.selviro.ai.manager")
    public void callStartsAndHangsUp() throws Exception {
        Application app = start();
        Intent bind = new Intent(app, AiCallRecordService.class); // Robolectric binds no service on its own
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(AiCallRecordService.class, bind).create().get().onBind(bind));
        microphone((short) 4000, 16000); // one second spoken, one second of pause, and again
        AIChatCallActivity call = open(AIChatCallActivity.class, new Intent(app, AIChatCallActivity.class));
        AiChatCallModelImplSpark model = (AiChatCallModelImplSpark) call.callViewModel.model;
        until(() -> model.recordService != null && model.recordService.recorder.recording);
        assertTrue("call not started", model.started && model.recordService.recorder.recording);
        until(() -> messages(call).split("You said").length > 2); // the call connects on its own; each utterance answered
        String shown = messages(call);
        assertTrue(shown, shown.matches("(?s)(\\[[.0-9]+s audio, 72 dB]\nYou said \\[[.0-9]+s audio, 72 dB]\n){2,}"));
        call.viewBinding.speakerButton.performClick(); // back / hang up (AIChatCallClickListener 0), id iv_back
        idle(100);
        call.hangupDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_ok).performClick(); // running: confirm
        idle(100);
        assertTrue("call not ended", call.isFinishing());
        com.selviro.ai.manager.AppConfig config = com.selviro.ai.manager.AppConfigHolder.config;
        boolean feature = config.featureEnabled;
        config.featureEnabled = true; // the Microsoft call model
        try {
            AIChatCallActivity ms = open(AIChatCallActivity.class, new Intent(app, AIChatCallActivity.class));
            until(() -> ((com.selviro.ai.model.AiChatCallModelImpl2) ms.callViewModel.model).recordService != null);
            ms.viewBinding.hangupButton.performClick(); // mute (AIChatCallClickListener 4): the muted flag reaches the screen
            idle(100);
            assertTrue("mute not shown", Boolean.TRUE.equals(ms.callViewModel.stopLiveData.getValue()));
            // the call asks its LLM (as for a recognised sentence); the answer joins the call and is read aloud
            ((com.selviro.ai.model.AiChatCallModelImpl2) ms.callViewModel.model).llmTaskRunner.start("How far is the moon");
            until(() -> messages(ms).contains("You asked"));
            assertTrue(messages(ms), messages(ms).contains("You asked: \"How far is the moon\""));
            assertTrue("answer not read aloud", String.valueOf(com.selviro.ai.manager.TtsManagerHolder.instance.lastText).startsWith("You asked"));
        } finally {
            config.featureEnabled = feature;
        }
        closeScreens(); // the screens go: their view models end the calls, which leave the service
        screens.clear();
        assertTrue("call service left bound", shadowOf(app).getUnboundServiceConnections().contains(model.serviceConnection));
    }

    @Test
    public void drawingRequestShowsThePicture() throws Exception {
        Application app = start();
        AIDrawActivity draw = open(AIDrawActivity.class, new Intent(app, AIDrawActivity.class));
        idle(1100);
        draw.viewBinding.inputEdit.setText("a red kite");
        draw.viewBinding.sendSmall.performClick();
        until(() -> picture(draw) != null);
        String path = picture(draw);
        assertTrue(path, path != null && new java.io.File(path).length() > 0);
    }

    @Test
    public void drawingListIsKeptOnTheIflyApiBackend() throws Exception {
        Application app = start();
        com.selviro.ai.manager.AppConfig config = com.selviro.ai.manager.AppConfigHolder.config;
        boolean overseas = config.isOverseas, iflyApi = config.useIflyApi, feature = config.featureEnabled;
        config.isOverseas = config.useIflyApi = true; // AIDrawModelImpl2
        config.featureEnabled = false;
        try {
            app.getSharedPreferences("shared_preferences_ai", 0).edit().putString("ai_draw_cache",
                    "[{\"sid\":\"1\",\"role\":0,\"msg\":\"a red kite\"}]").commit();
            AIDrawActivity draw = open(AIDrawActivity.class, new Intent(app, AIDrawActivity.class));
            idle(300);
            assertTrue("saved drawing list not shown", draw.adapter.getCurrentList().size() == 1);
        } finally {
            config.isOverseas = overseas;
            config.useIflyApi = iflyApi;
            config.featureEnabled = feature;
        }
    }

    @Test
    public void imageQuestionIsAnswered() throws Exception {
        Application app = start();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT);
        AIImageUnderstandingActivity screen = open(AIImageUnderstandingActivity.class, new Intent(app, AIImageUnderstandingActivity.class));
        idle(1100);
        // The screen asks the licence server, which refuses; the test hands it the answer it would
        // get for an activated device, through the same callback startUnderstanding builds.
        new Polynomial(screen, new CallbackDispatcher(17, new AIImageUnderstandingDialogListener(screen))).onAuthorized();
        until(() -> screen.viewModel != null);
        screen.binding.btnSendText.performClick(); // the file chooser (ImageUnderstandingClickTask 0) sits on this view
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(100);
        screen.binding.inputEdit.setText("What is in it");
        screen.binding.btnKeyboard.performClick(); // send (ImageUnderstandingClickTask 2)
        until(() -> listed(screen).contains("You asked"));
        String shown = listed(screen);
        assertTrue(shown, shown.contains("64x48") && shown.contains("What is in it"));
        until(() -> screen.viewModel.activePlayer != null); // the answer read aloud (auto_broadcast is on by default)
        assertTrue("answer not read aloud", screen.viewModel.activePlayer != null
                && screen.viewModel.itemMap.get(screen.viewModel.activePlayer.tag).getMsg().contains("You asked"));
        screen.messageDialog.dismiss(); // the licence server's refusal, still up
        idle(100);
        screen.binding.btnTakePhoto.performClick(); // clearing the chat (AIImageClickListener 1) sits on this view
        idle(100);
        screen.messageDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_ok).performClick();
        until(() -> screen.adapter.getCurrentList().isEmpty());
        assertTrue("chat not cleared: " + listed(screen), screen.adapter.getCurrentList().isEmpty() && screen.viewModel.activePlayer == null);
    }


    @Test
    public void imageVoiceInputFillsTheInput() throws Exception {
        Application app = start();
        microphone((short) 4000);
        AIImageUnderstandingActivity screen = open(AIImageUnderstandingActivity.class, new Intent(app, AIImageUnderstandingActivity.class));
        idle(1100);
        new Polynomial(screen, new CallbackDispatcher(17, new AIImageUnderstandingDialogListener(screen))).onAuthorized();
        until(() -> screen.viewModel != null);
        screen.binding.btnAsr.performClick(); // start listening (ImageUnderstandingClickTask 3)
        until(() -> screen.binding.inputEdit.getText().toString().contains("audio"));
        assertTrue("nothing recognised", screen.binding.inputEdit.getText().toString().contains("audio"));
        screen.binding.btnAsr.performClick(); // tapped again: listening stops, so no recogniser outlives the test
    }

    @Test
    public void wakeWordOpensTheAssistantWhichAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("shared_preferences_ai", 0).edit() // the user's settings: assistant and wake-up on
                .putBoolean("voice_assistant_show", true).putBoolean("voice_wake_up", true).commit();
        start();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT);
        microphone((short) 0); // quiet: a wake word heard before the screen listens for it goes nowhere
        FeatureAi.getInstance().startAIHome();
        AIHomeActivity home = open(AIHomeActivity.class, shadowOf(app).getNextStartedActivity());
        until(() -> home.messageDialog.isAdded()); // the licence server's refusal
        // What the home screen runs once the licence check passes: the SDK init, then wake-word listening.
        new android.support.v4.media.session.q_2(home, 20, new actions.ActionCallback(6)).onAuthorized();
        until(() -> IvwManagerHolder.instance.wakeUpCallback instanceof AIHomeCallbacks
                && ((AIHomeCallbacks) IvwManagerHolder.instance.wakeUpCallback).activity == home);
        microphone((short) 4000); // the wake word, then the question
        // the answer streams in pieces; the dialog shows the part not yet spoken
        until(() -> home.assistantDialog.binding != null && home.assistantDialog.binding.contentText.getText().toString().matches("(?s)You asked.*72 dB.*"));
        String answer = home.assistantDialog.binding.contentText.getText().toString();
        assertTrue(answer, answer.contains("You asked") && answer.contains("5.0s audio, 72 dB"));
    }

    /**
     * The Microsoft assistant (its speech services have no key here): the wake word opens it with
     * its prompt read aloud (queued, refused, ended), and what the recognizer hears is shown; the
     * recognizer's interim result is handed on as it would hand it.
     */
    @Test
    public void microsoftAssistantReadsItsPromptAndShowsWhatItHears() throws Exception {
        Application app = start();
        com.selviro.ai.manager.AppConfig config = com.selviro.ai.manager.AppConfigHolder.config;
        boolean feature = config.featureEnabled;
        List<String> ended = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.selviro.ai.manager.TtsListener endings = new com.selviro.ai.manager.TtsListener() {
            @Override
            public void onPlayStart(String tag) {
            }

            @Override
            public void onPlayEnd(String tag) {
                ended.add(tag);
            }
        };
        config.featureEnabled = true;
        TtsManagerHolder.instance.addTagListener(endings);
        try {
            FeatureAi.getInstance().startAIHome();
            AIHomeActivity home = open(AIHomeActivity.class, shadowOf(app).getNextStartedActivity());
            home.setWakeUpEnabled(true); // the wake word heard
            until(() -> ended.contains("VoiceAssistantCommonDialogFragment"));
            assertTrue("prompt not read", ended.contains("VoiceAssistantCommonDialogFragment"));
            MsAsrModelImpl asr = (MsAsrModelImpl) home.msDialog.aiCallModel;
            until(() -> asr.resultListener != null);
            asr.resultListener.onResult(new ASRData(1, "What is the weather"));
            until(() -> home.msDialog.binding.contentText.getText().length() > 0);
            assertEquals("What is the weather", home.msDialog.binding.contentText.getText().toString());
        } finally {
            config.featureEnabled = feature;
            TtsManagerHolder.instance.removeTagListener(endings);
        }
    }

    /** The microphone delivers 16 samples a millisecond, each of the given level (0: silence, 4000: a loud voice). */
    static void microphone(short level) {
        microphone(level, 0);
    }

    /** With turn > 0, turn samples of the level and turn samples of silence take turns (a talker's pauses). */
    static void microphone(short level, int turn) {
        long[] read = {0};
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                boolean pause = turn > 0 && (read[0] / turn) % 2 == 1;
                read[0] += size;
                java.util.Arrays.fill(audio, offset, offset + size, pause ? 0 : level);
                return size;
            }
        });
    }

    /** The messages of the call screen's list (its adapter's current list). */
    static String messages(AIChatCallActivity call) {
        StringBuilder sb = new StringBuilder();
        for (Object item : call.adapter.getCurrentList()) sb.append(((AIChatListItem) item).getMsg()).append('\n');
        return sb.toString();
    }

    /** The messages of the list the image screen shows (its adapter's current list; rows below the fold are not laid out). */
    static String listed(AIImageUnderstandingActivity screen) {
        StringBuilder sb = new StringBuilder();
        for (Object item : screen.adapter.getCurrentList()) sb.append(((AIChatImageUnderstandingListItem) item).getMsg()).append('\n');
        return sb.toString();
    }

    /** The picture file of the first drawn answer the list holds, or null. */
    static String picture(AIDrawActivity draw) {
        for (Object item : draw.adapter.getCurrentList()) {
            String path = ((AIChatListItem) item).getFilePath();
            if (path != null && !path.isEmpty()) return path;
        }
        return null;
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Closes the screens, which stops their recorders and recognisers (the stand-ins share one worker). */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) controller.pause().stop().destroy();
    }

    /** FeatureAi initialised as the app does, reporting on; the device's quota known (a paid device). */
    static Application start() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FeatureAi.getInstance().setUseUmReport(true).initDataReportManager(app); // reporting on, as App.initSDK sets it
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        String mac = AuthManagerHolder.instance.deviceMac;
        RecyclerHolder.instance.c.put(mac, new DeviceUsageInfo(1, mac, "", 0, 0, 0, 36000, 100000, 100, 0, 0));
        return app;
    }

    static String shown(android.view.View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(50);
        }
    }
}
