/*
 * Runs image-and-text questions through a SparkChain image-understanding LLM and keeps the chat
 * the screen shows. The LLM and this view model sit in imageSession's firstArg and secondArg.
 * sendImageQuestion launches a request, adds the user's entries to itemMap, and adds a reply entry
 * keyed by the request tag, which updateItem later grows or replaces. Each change is handed to
 * latestItemLiveData as a single item and to imageListLiveData as the full list. sessionRunning
 * blocks a second question until it is cleared, and onCleared stops the LLM and playback.
 */
package com.selviro.ai.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.ViewModel;

import app.callback2.ActionSheetListener;
import app.callback2.CallbackDispatcher;
import app.audio.LogUtil;
import config.AnalyticsConfig;
import app.picture.AppContext;
import app.picture.DisplayUtils;
import app.picture.ToastUtils2;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.TtsModelImpl;
import com.selviro.ai.ui.dialog.DialogDispatchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ImageUnderstandingViewModel extends ViewModel {

    /**
     * Chat entries keyed by tag; insertion order is the display order, and updating an existing
     * tag keeps its place.
     */
    public final LinkedHashMap<String, AIChatImageUnderstandingListItem> itemMap = new LinkedHashMap<>();
    public androidx.lifecycle.c0_2 latestItemLiveData;
    public androidx.lifecycle.c0_2 imageListLiveData;
    public androidx.lifecycle.c0_2 errorData;
    public androidx.lifecycle.c0_2 streamData;
    public androidx.lifecycle.c0_2 loadingData;
    /** The list the screen shows (observed as chatData): the same LiveData notifyItemList posts on. */
    public androidx.lifecycle.c0_2 chatData = imageListLiveData = new androidx.lifecycle.c0_2();

    /**
     * Set when a question is launched and cleared here only when launching fails; while it is
     * true, new questions are refused.
     */
    public volatile boolean sessionRunning;
    public volatile PlayStateListener activePlayer;
    public final Object playerLock;
    public final CallbackDispatcher imageSession;
    public static final int INITIAL = 0;
    public final Context appContext;

    /**
     * The LLM is built with maxToken 2048 and windowMemory(5), and its callbacks go to a listener
     * wrapping the dispatcher. The dispatcher then holds the LLM in firstArg and this view model
     * in secondArg.
     */
    public ImageUnderstandingViewModel() {
        this.sessionRunning = false;
        this.activePlayer = null;
        this.playerLock = new Object();
        this.appContext = AppContext.context;

        CallbackDispatcher streaming = new CallbackDispatcher(19);
        ActionSheetListener listener = new ActionSheetListener(12, streaming);
        LLM streamingMode = LLMFactory.imageUnderstanding(
                LLMConfig.builder().maxToken(2048),
                Memory.windowMemory(5)
        );
        streaming.firstArg = streamingMode;
        streamingMode.registerLLMCallbacks(listener);
        this.imageSession = streaming;
        this.imageSession.secondArg = this;
    }

    public final void updateItem(int status, String tag, String text) {
        // Text is appended only when an entry exists for the tag and its status isn't 2; otherwise
        // the new text replaces it. Example: after the placeholder is stored with status 2, a call
        // with status 1 and "Hel" replaces it with "Hel". A further call with "lo" then makes
        // "Hello".
        AIChatImageUnderstandingListItem old = this.itemMap.get(tag);
        String montp;

        // 如果旧条目存在且状态不是 2，则拼接
        if (old != null && old.getStatus() != 2) {
            montp = old.getMsg()+text;
        } else {
            montp = text;
        }
        // A new item replaces the old one rather than being mutated; entries built here always get
        // type 0 and differ only in status and text.
        AIChatImageUnderstandingListItem finalItem = new AIChatImageUnderstandingListItem(tag, 1, montp);
        finalItem.setType(0);
        finalItem.setStatus(status);
        this.itemMap.put(tag, finalItem);

        if (this.latestItemLiveData == null) {
            this.latestItemLiveData = new androidx.lifecycle.c0_2();
        }
        latestItemLiveData.i(finalItem);
        this.notifyItemList();
    }

    public final void notifyItemList() {
        ArrayList list = new ArrayList(this.itemMap.values());
        if (this.imageListLiveData == null) {
            this.imageListLiveData = new androidx.lifecycle.c0_2();
        }

        this.imageListLiveData.i(list);
    }

    public final String saveImageToLocal(String tag, byte[] imageBytes) {
        if (imageBytes != null && imageBytes.length != 0) {
            try {
                // decodeByteArray returns null for undecodable bytes. The exception this causes at
                // getWidth is caught below, so bad data also returns null.
                Bitmap originalBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                Bitmap crtp = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), false);
                return DisplayUtils.saveBitmap(tag, crtp, this.appContext);
            } catch (Exception e) {
                com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("saveImageToLocal error:"), "j");
                return null;
            }
        } else {
            return null;
        }
    }

    public final boolean sendImageQuestion(byte[] imageBytes, boolean hasImage, boolean saveAccountImage, String input) {
        Pair launchResult;
        if (this.sessionRunning) {
            LogUtil.logError("j", "session not finished");
            Context appContext = this.appContext;
            ToastUtils2.show(appContext, appContext.getString(2131821203));
            return false;
        } else if (TextUtils.isEmpty(input)) {
            return false;
        } else {
            // 图片大小不能大于4M校验
            if (hasImage) {
                boolean flag = false;
                // The limit is 4 * 1024 * 1024 = 4194304 bytes: exactly that size passes, and one
                // byte more is refused. Null bytes pass this check and fail at launch instead.
                if (imageBytes != null && imageBytes.length > 4*1024*1024L) {
                    flag = true;
                }
                if (flag) {
                    LogUtil.logError("j", "The image exceeds the maximum limit by 4M");
                    return false;
                }
            }

            long currentTimeMillis = System.currentTimeMillis();
            // The tag is the numeric sum of the clock, 1 and the input's hash code, turned into a
            // string: at 1000 ms with hash 5 it is "1006".
            String requestTag = String.valueOf(currentTimeMillis +1 + input.hashCode());
            sessionRunning = true;
            CallbackDispatcher session = this.imageSession;
            AnalyticsConfig analytics = PlaybackStrategy.ANALYTICS;
            if ((LLM) session.firstArg == null) {
                LogUtil.logError("g0", "startChat failed,please setLLMConfig before!");
                launchResult = new Pair<>(Boolean.FALSE, -1);
            } else {
                boolean emptyInput = TextUtils.isEmpty(input);
                // 需要图片时必须带有图片数据
                boolean hasInputImage = !(hasImage && (imageBytes == null || imageBytes.length <= 0));
                // emptyInput can't be true here, because empty input returned earlier. Launching
                // therefore depends on hasInputImage, which is false only when an image is wanted
                // but the bytes are null or empty.
                if (!emptyInput && hasInputImage) {
                    LogUtil.logDebug("g0",
                            com.umeng.analytics.pro.a0_2.l("startChat \u7528\u6237\u8f93\u5165\uff1a", input,
                            " \u56fe\u7247\u5927\u5c0f\uff1a").append(imageBytes == null ? null : Integer.valueOf(imageBytes.length))
                            .toString());
                    int ret;
                    // An image question clears the LLM's history first, so it starts without
                    // earlier turns; a text-only question leaves the history in place.
                    if (hasImage) {
                        ((LLM) session.firstArg).clearHistory();
                        ret = ((LLM) session.firstArg).arun(input, imageBytes, requestTag);
                    } else {
                        ret = ((LLM) session.firstArg).arun(input, requestTag);
                    }
                    // Only a return of 0 counts as success; any other code is kept and shown later
                    // as Error:<code>.
                    boolean success = ret == 0;
                    LogUtil.logDebug("g0", "startChat ret:" + ret + " isSuccess:" + success + "usrTag:" + requestTag);
                    if (success) {
                        if (analytics.enabled) {
                            boolean microsoft = AppConfigHolder.instance.featureEnabled;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("count", 1);
                            String eventId = microsoft ? "image_recognition_success_microsoft" : "image_recognition_success";
                            MobclickAgent.onEventObject((Context) analytics.context, eventId, map);
                        }
                    } else if (analytics.enabled) {
                        boolean microsoft = AppConfigHolder.instance.featureEnabled;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("count", 1);
                        String eventId = microsoft ? "image_recognition_failure_microsoft" : "image_recognition_failure";
                        MobclickAgent.onEventObject((Context) analytics.context, eventId, map);
                    }
                    launchResult = new Pair<>(success, ret);
                } else {
                    LogUtil.logError("g0", "startChat failed, input is null");
                    launchResult = new Pair<>(Boolean.FALSE, -1);
                }
            }
            boolean isLaunched = (Boolean) launchResult.first;
            int ret = (Integer) launchResult.second;
            currentTimeMillis = System.currentTimeMillis();
            // The user's entries use a second clock read without the +1 and carry an _img or _msg
            // suffix, so they never share a key with the reply tag.
            String baseTag = String.valueOf(currentTimeMillis + input.hashCode());
            // 拼接后的用于聊天的图片key
            String chatImageKey = baseTag + "_img";
            // 拼接后的用于聊天的文字key
            String chatMsgKey = baseTag + "_msg";
            // The image is saved and shown only when hasImage and saveAccountImage are both set. A
            // failed save still adds the entry, with a null path, ahead of the text entry.
            if (hasImage && saveAccountImage) {
                String localPath = saveImageToLocal(baseTag, imageBytes);
                AIChatImageUnderstandingListItem userImageItem = new AIChatImageUnderstandingListItem(chatImageKey,0);
                userImageItem.setType(1);
                userImageItem.setFilePath(localPath);
                itemMap.put(chatImageKey, userImageItem);
                if(latestItemLiveData == null){
                    latestItemLiveData = new androidx.lifecycle.c0_2();
                }
                this.latestItemLiveData.i(userImageItem);
                this.notifyItemList();
                LogUtil.logDebug("j", "addUserImage saveImageToLocal--->userTagImg: " + chatImageKey + " path:" + localPath);
            }

            AIChatImageUnderstandingListItem userMsgItem = new AIChatImageUnderstandingListItem(chatMsgKey,0,input);
            userMsgItem.setType(0);
            itemMap.put(chatMsgKey, userMsgItem);
            if(latestItemLiveData == null){
                latestItemLiveData = new androidx.lifecycle.c0_2();
            }
            this.latestItemLiveData.i(userMsgItem);
            this.notifyItemList();
            // On success, a status-2 placeholder is stored under the reply tag, and the first
            // later updateItem call replaces it. On failure, sessionRunning is cleared and
            // Error:<ret> is stored instead, for example Error:-1 when there is no LLM.
            if (isLaunched) {
                this.updateItem(2, requestTag, appContext.getString(2131821332));
            } else {
                this.sessionRunning = false;
                this.updateItem(2,requestTag,"Error:" + ret);

            }
            return isLaunched;
        }
    }


    public final void clearSession() {
        ttsModel.pauseCall();
    }

    public final TtsModelImpl ttsModel = new TtsModelImpl(1);

    /**
     * Under playerLock, an active player is told that playback ended, TTS is stopped with the
     * callback passed to the TTS manager, and the player is cleared. With no player, the callback
     * runs at once instead.
     */
    public final void stopPlay(DialogDispatchRunnable callback) {
        synchronized (this.playerLock) {
            if (this.activePlayer != null) {
                PlayStateListener player = this.activePlayer;
                LogUtil.logDebug("j", "stopPlay--->" + player.tag);
                player.onPlayEnd("j");

                if (callback != null) {
                    TtsManagerHolder.instance.stopTTS(callback);
                } else {
                    TtsManagerHolder.instance.stopTTS(null);
                }

                this.activePlayer = null;
            } else {
                if (callback != null) {
                    callback.run();
                }
            }

        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The view model is detached first, then the LLM is stopped and dropped, so a later
        // sendImageQuestion takes the no-LLM path. Playback is stopped last, with no callback.
        this.imageSession.secondArg = null;
        LLM llm = (LLM)this.imageSession.firstArg;
        if (llm != null) {
            llm.stop();
            this.imageSession.firstArg = null;
        }
        this.stopPlay(null);
    }

}
