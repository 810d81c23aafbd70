package androidx.appcompat.app;

import android.graphics.Bitmap;

import app.callback2.LoginActivityRef;

import com.dalravik.shesheng.manager.LocationManager;
import com.google.zxing.Result;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.database.entity.UsageRecordEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.manager.SdkInitManager;
import com.selviro.ai.manager.SuccessCallback;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.manager.UsageUploadCallback;
import com.selviro.ai.model.AiChatCallModelImpl;
import com.selviro.ai.model.AiChatCallModelImpl2;
import com.selviro.ai.model.AiChatCallModelImplSpark;
import com.selviro.ai.model.MsAstRtasrModelImpl;
import com.selviro.ai.model.SpeechModel;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.QRCodeScanActivity;
import com.selviro.ai.ui.dialog.VoiceAssistantCommonDialogFragment;
import com.selviro.ai.viewmodel.StateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One deferred step of an owner, told apart by kind; the owner (a) and the step's argument (b)
 * come from the constructor. Posted to handlers and executors all over the app.
 * <ul>
 * <li>3: the WeChat login failed (CacheIndexStore.notifyLoginFailed): the login screen closes its
 * authorization dialog and shows the failure message.</li>
 * <li>4: QRCodeScanActivity, a picture picked from the album: its QR code is decoded with the
 * screen's analyzer and the scan ends with the code's text (null when the picture holds none).</li>
 * <li>7: LocationManager.startLocation(listener, duration) - when the time is up the listener is
 * removed, so it gets no more fixes.</li>
 * <li>16, 17, 18: RecordManager loads all simultaneous-interpretation infos, records or call
 * transcripts (on its executor) and answers the callback.</li>
 * <li>19: SdkInitManager's init (the speech SDK stand-ins need none), then the success callback.</li>
 * <li>20: UsageStatisticsManager stores one usage record; 21: after an accepted upload the sent
 * records are marked uploaded.</li>
 * <li>22, 23: AiChatCallModelImpl (IfApi) / AiChatCallModelImpl2 (Microsoft), a sentence
 * recognized during the call: as RtAsrCallbackImpl does for AiChatCallModelImpl3, unless the call
 * is muted the answer being read stops, the sentence goes to the LLM with the last turns and
 * joins the call's list.</li>
 * <li>24: AiChatCallModelImplSpark, the spoken reply ended: the reply text joins the call's list.</li>
 * <li>25: MsAstRtasrModelImpl, synthesized speech of a translation (16 kHz PCM): played through
 * the model's audio writer, which takes the audio focus on the first piece.</li>
 * <li>26, 27, 28: TTSModelImpl / TtsModelImpl / TtsManager (queue mode).enqueue - the request is
 * queued and the model's play-next starts it.</li>
 * <li>29: VoiceAssistantCommonDialogFragment, the interim text heard: shown in the dialog.</li>
 * </ul>
 */
public final class n_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public n_2(Object owner, int kind, Object arg) {
        this.a = owner;
        this.kind = kind;
        this.b = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                LoginActivity activity = ((LoginActivityRef) a).activity;
                if (activity.authDialog.isAdded()) {
                    activity.authDialog.dismiss();
                }
                activity.showMessage((String) b);
                return;
            }
            case 4: {
                QRCodeScanActivity activity = (QRCodeScanActivity) a;
                Result code = activity.d().decode((Bitmap) b);
                activity.runOnUiThread(() -> {
                    activity.scanResult = code == null ? null : code.getText();
                    activity.finishWithScanResult();
                    activity.finish();
                });
                return;
            }
            case 7:
                ((LocationManager) a).removeLocationListener((LocationManager.ILocationListener) b);
                return;
            case 16:
                ((RecordManager) a).loadAllSimulInterpInfos((ResultCallback) b);
                return;
            case 17:
                ((RecordManager) a).loadAllRecords((ResultCallback) b);
                return;
            case 18:
                ((RecordManager) a).loadAllCallTransInfos((ResultCallback) b);
                return;
            case 19: {
                // SdkInitManager.initSdk's step: the speech SDKs here are stand-ins that need no
                // set-up; the wake-word engine is set up, the init ends and the callback runs on
                // the main thread.
                SdkInitManager manager = (SdkInitManager) a;
                com.selviro.ai.manager.IvwManagerHolder.instance.initIVW(manager.context);
                SdkInitManager.sdkInitialized = true;
                manager.initializing = false;
                manager.mainHandler.post(((SuccessCallback) b)::onSuccess);
                return;
            }
            case 20:
                ((UsageStatisticsManager) a).saveRecord((UsageRecordEntity) b);
                return;
            case 21:
                ((UsageUploadCallback) a).manager.markUploaded((List<UsageRecordEntity>) b);
                return;
            case 22: {
                AiChatCallModelImpl model = (AiChatCallModelImpl) a;
                boolean muted = model.serviceBound && model.recordService != null && model.recordService.muted;
                if (!muted) {
                    askDuringCall((String) b, model.llmModel, model.chatHistory, model.stateListener);
                }
                return;
            }
            case 23: {
                AiChatCallModelImpl2 model = (AiChatCallModelImpl2) a;
                boolean muted = model.bound && model.recordService != null && model.recordService.muted;
                if (!muted) {
                    askDuringCall((String) b, model.llmTaskRunner, model.chatHistory, model.primaryStateCallback);
                }
                return;
            }
            case 24: {
                // AiChatCallModelImplSpark, the spoken reply ended: this round's reply text joins the
                // call's list as the assistant's item, and the list listener gets the whole list.
                AiChatCallModelImplSpark model = (AiChatCallModelImplSpark) a;
                model.pendingChatItems.add(new AIChatListItem(java.util.UUID.randomUUID().toString(), 1, (String) b));
                if (model.stateListener != null) model.stateListener.handleResult(model.pendingChatItems);
                return;
            }
            case 25: {
                MsAstRtasrModelImpl model = (MsAstRtasrModelImpl) a;
                byte[] audio = (byte[]) b;
                if (!model.ready) {
                    model.requestAudioFocus();
                    model.ready = model.syncLock.start();
                }
                model.syncLock.write(0, audio.length, audio);
                return;
            }
            case 26: {
                // TTSModelImpl.enqueue's step: the request joins the queue, which playNext starts.
                com.selviro.ai.model.TTSModelImpl model = (com.selviro.ai.model.TTSModelImpl) a;
                synchronized (model) {
                    model.requestQueue.add(b);
                }
                model.playNext();
                return;
            }
            case 27: {
                // TtsModelImpl.enqueue's step, the same for its queue.
                com.selviro.ai.model.TtsModelImpl model = (com.selviro.ai.model.TtsModelImpl) a;
                synchronized (model) {
                    ((java.util.LinkedList) model.pendingRequests).add(b);
                }
                model.playNext();
                return;
            }
            case 28: {
                // TtsManager.enqueue's step (queue mode: currentModel is the queue).
                TtsManager model = (TtsManager) a;
                synchronized (model) {
                    ((java.util.LinkedList) model.currentModel).add(b);
                }
                model.playNextInQueue();
                return;
            }
            case 29:
                ((VoiceAssistantCommonDialogFragment) a).binding.contentText.setText((String) b);
                return;
            default:
                throw new IllegalArgumentException("deferred step " + kind + " of " + a.getClass().getName());
        }
    }

    /**
     * A sentence heard during an AI call (kinds 22, 23): the answer being read stops, the LLM gets
     * the system prompt, the last three turns and the sentence, and the sentence joins the call's
     * list, which the list listener gets whole.
     */
    private static void askDuringCall(String text, SpeechModel llm, List history, StateCallback listener) {
        TtsManagerHolder.instance.setCallback(null);
        llm.stop();
        ArrayList<ChatGptMessages> messages = new ArrayList<>();
        messages.add(new ChatGptMessages("system", "You are a assistant."));
        for (int i = Math.max(0, history.size() - 3); i < history.size(); i++) {
            AIChatListItem item = (AIChatListItem) history.get(i);
            messages.add(new ChatGptMessages(item.getRole() == 0 ? "user" : "assistant", item.getMsg()));
        }
        messages.add(new ChatGptMessages("user", text));
        llm.setVocabulary(messages);
        history.add(new AIChatListItem(java.util.UUID.randomUUID().toString(), 0, text));
        if (listener != null) {
            listener.handleResult(history);
        }
    }
}
