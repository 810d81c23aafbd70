/*
 * Turns a voice translation model's callbacks into chat list updates for
 * VoiceTranslationViewModel. Kind 0 takes RTASRData and, under a lock on the view model, joins
 * recognized pieces per sentence id into the item's source text and joins translation pieces into
 * its translation. It then republishes the list, may speak the translation, and afterward passes
 * the data to RtasrDataHandler. Any other kind takes a volume level and hands it to statusData.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson2.t_2;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.ResultCallback;
import com.selviro.ai.model.TtsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.callback2.ChatItemStatusCallback;
import rtasr.RtasrDataHandler;
import app.picture.StringUtils2;
import app.audio.LogUtil;

public final class VoiceTransCallback implements ResultCallback {
    // 0: recognition data, other: volume level
    public final int callbackType;
    public final VoiceTranslationViewModel viewModel;

    public VoiceTransCallback(VoiceTranslationViewModel voiceTranslationViewModel, int i) {
        this.callbackType = i;
        this.viewModel = voiceTranslationViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        boolean autoLogin;
        ChatListItem chatListItem;
        ChatListItem chatListItem2;
        int i = this.callbackType;
        VoiceTranslationViewModel voiceTranslationViewModel = this.viewModel;
        if (i != 0) {
            // statusData is created on the first volume value, and only then is a kind 1 volume
            // listener registered, so this path registers it once.
            Double d = (Double) obj;
            if (voiceTranslationViewModel.statusData == null) {
                voiceTranslationViewModel.statusData = new c0_2();
                voiceTranslationViewModel.translator.setVolumeListener(new VoiceTransCallback(voiceTranslationViewModel, 1));
            }
            voiceTranslationViewModel.statusData.i(d);
            return;
        }
        RTASRData rTASRData = (RTASRData) obj;
        String sid = rTASRData.getSid();
        String pid = rTASRData.getPid();
        String data = rTASRData.getData();
        String srcLang = rTASRData.getSrcLang();
        String transData = rTASRData.getTransData();
        String transLang = rTASRData.getTransLang();
        i = rTASRData.getDataState();
        // The tag must name a Role constant, because Role.valueOf throws for any other string, and
        // it does so before the lock is taken.
        Role valueOf = Role.valueOf(rTASRData.getTag());
        int tranState = rTASRData.getTranState();
        // Locking on the view model means two results handled here cannot interleave their updates
        // to sessionMap, ttsMap and itemMap.
        synchronized (voiceTranslationViewModel) {
            Object obj2;
            String text;
            CharSequence charSequence = sid;
            // A result needs a sid, a pid and a role; without them only RtasrDataHandler sees it.
            if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(pid) && valueOf != null) {
                // Handling goes on if either text is non-empty, or if both are empty but dataState
                // is 3; for example, empty data and transData with state 1 are dropped.
                if (!(TextUtils.isEmpty(data) && TextUtils.isEmpty(transData))) {
                    obj2 = 1;
                } else if (i != 3) {
                    obj2 = null;
                } else {
                    obj2 = 1;
                }
                if (obj2 != null) {
                    // For states 0 to 2, the piece is stored under its pid in the sentence's map
                    // and all pieces are joined in that map's iteration order; a repeated pid
                    // replaces its earlier text instead of appending.
                    if (i == 0 || i == 1 || i == 2) {
                        // A piece that is blank after trimming is skipped, so whitespace never
                        // creates or changes an item.
                        if (!StringUtils2.isEmpty(StringUtils2.trimText(data))) {
                            Map map = (Map) voiceTranslationViewModel.sessionMap.computeIfAbsent(sid, new t_2(14));
                            map.put(pid, data);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String append : (Collection<String>) map.values()) {
                                stringBuilder.append(append);
                            }
                            text = stringBuilder.toString();
                            chatListItem2 = (ChatListItem) voiceTranslationViewModel.itemMap.get(charSequence);
                            if (chatListItem2 != null) {
                                chatListItem2.setSrc(text);
                                chatListItem = chatListItem2;
                            } else {
                                // A new item starts with an empty translation, while an existing
                                // item keeps its translation and only its source text changes.
                                chatListItem = new ChatListItem(sid, text, srcLang, "", transLang, valueOf, System.currentTimeMillis());
                            }
                            voiceTranslationViewModel.itemMap.put(charSequence, chatListItem);
                            LogUtil.logDebug("VoiceTransViewModel", "addNewMsg chatListItem: " + chatListItem);
                            // The whole list is copied from itemMap's values and handed to
                            // chatListData on every update.
                            voiceTranslationViewModel.chatListData.i(new ArrayList(voiceTranslationViewModel.itemMap.values()));
                        }
                    }
                    // Translation pieces are gathered only when tranState is 2, keyed the same way
                    // in ttsMap. They can arrive before any source text, which gives an item with
                    // an empty source.
                    if (tranState == 2) {
                        Map map2 = (Map) voiceTranslationViewModel.ttsMap.computeIfAbsent(charSequence, new t_2(15));
                        map2.put(pid, transData);
                        StringBuilder stringBuilder2 = new StringBuilder();
                        for (String append2 : (Collection<String>) map2.values()) {
                            stringBuilder2.append(append2);
                        }
                        text = stringBuilder2.toString();
                        chatListItem2 = (ChatListItem) voiceTranslationViewModel.itemMap.get(charSequence);
                        if (chatListItem2 != null) {
                            chatListItem2.setTrans(text);
                            chatListItem = chatListItem2;
                        } else {
                            chatListItem = new ChatListItem(sid, "", srcLang, text, transLang, valueOf, System.currentTimeMillis());
                        }
                        voiceTranslationViewModel.itemMap.put(charSequence, chatListItem);
                        voiceTranslationViewModel.chatListData.i(new ArrayList(voiceTranslationViewModel.itemMap.values()));
                    }
                    // Speech starts only for dataState 3 with autoLogin set in AppConfig, and only
                    // if the item exists and has a non-empty translation.
                    if (i == 3) {
                        autoLogin = AppConfigHolder.INSTANCE.autoLogin;
                    } else {
                        autoLogin = false;
                    }
                    if (autoLogin) {
                        if (TextUtils.isEmpty(charSequence)) {
                            chatListItem = null;
                        } else {
                            chatListItem = (ChatListItem) voiceTranslationViewModel.itemMap.get(charSequence);
                        }
                        if (chatListItem != null) {
                            String trans = chatListItem.getTrans();
                            if (!StringUtils2.isEmpty(trans)) {
                                TtsManager instance = TtsManagerHolder.INSTANCE;
                                // A ChatItemStatusCallback of kind 2 is registered for this item
                                // before playIfIdle receives the translation and its language
                                // under the VoiceTransViewModel tag.
                                instance.addTagListener(new ChatItemStatusCallback(voiceTranslationViewModel, chatListItem, 2));
                                instance.playIfIdle("VoiceTransViewModel", trans, chatListItem.getTransLang());
                            }
                        }
                    }
                }
            }
        }
        // Runs after the lock is released and for every kind 0 result, including those skipped
        // above.
        RtasrDataHandler.handle(rTASRData);
    }
}
