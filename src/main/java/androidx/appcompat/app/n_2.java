package androidx.appcompat.app;

import com.dalravik.shesheng.manager.LocationManager;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.database.entity.UsageRecordEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.manager.SdkInitManager;
import com.selviro.ai.manager.SuccessCallback;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.manager.UsageUploadCallback;
import com.selviro.ai.model.AiChatCallModelImplSpark;

import java.util.List;

/**
 * One deferred step of an owner, told apart by kind; the owner (a) and the step's argument (b)
 * come from the constructor. Posted to handlers and executors all over the app.
 * <ul>
 * <li>7: LocationManager.startLocation(listener, duration) - when the time is up the listener is
 * removed, so it gets no more fixes.</li>
 * <li>16, 17, 18: RecordManager loads all simultaneous-interpretation infos, records or call
 * transcripts (on its executor) and answers the callback.</li>
 * <li>19: SdkInitManager's init (the speech SDK stand-ins need none), then the success callback.</li>
 * <li>20: UsageStatisticsManager stores one usage record; 21: after an accepted upload the sent
 * records are marked uploaded.</li>
 * <li>24: AiChatCallModelImplSpark, the spoken reply ended: the reply text joins the call's list.</li>
 * <li>26, 27: TTSModelImpl / TtsModelImpl.enqueue - the request is queued and playNext starts it.</li>
 * </ul>
 * The other kinds are the deferred steps of the AI module's managers and models; a kind whose
 * step no caller shows is not written and fails loudly instead of doing nothing.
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
            case 24: {
                // AiChatCallModelImplSpark, the spoken reply ended: this round's reply text joins the
                // call's list as the assistant's item, and the list listener gets the whole list.
                AiChatCallModelImplSpark model = (AiChatCallModelImplSpark) a;
                model.pendingChatItems.add(new AIChatListItem(java.util.UUID.randomUUID().toString(), 1, (String) b));
                if (model.stateListener != null) model.stateListener.handleResult(model.pendingChatItems);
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
            default:
                throw new UnsupportedOperationException("deferred step " + kind + " of " + a.getClass().getName() + " is not written yet");
        }
    }
}
