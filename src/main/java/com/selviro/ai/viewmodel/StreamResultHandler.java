/*
 * Adapts model callbacks for FreeTalkViewModel, with kind choosing the value's type. Kind 0 takes
 * RTASRData and merges recognized and translated text into the owner's itemMap. Kind 1 takes a
 * Double and passes it to chatList, and any other kind passes a Boolean to playingId. Partial
 * texts for one sid accumulate on a single ChatListItem, and each change publishes a fresh list of
 * all items.
 */
package com.selviro.ai.viewmodel;

import android.text.TextUtils;

import app.callback2.PlayTagListener;
import rtasr.RtasrDataHandler;
import app.picture.StringUtils2;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.TtsManager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class StreamResultHandler {
    public final int kind;
    public final FreeTalkViewModel owner;

    public StreamResultHandler(FreeTalkViewModel owner,int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void handleResult(Object value) {
        switch (kind) {
            case 0:
                FreeTalkViewModel viewModel = this.owner;
                RTASRData result = (RTASRData)value;
                String chatId = result.getSid();
                String recognizedText = result.getData();
                String srcLanguage = result.getSrcLang();
                String translatedText = result.getTransData();
                String targetLanguage = result.getTransLang();
                Role role = Role.valueOf(result.getTag());
                int recognizeState = result.getDataState();
                int translationState = result.getTranState();

                // A result is merged only when it has a non-empty sid, a non-null role, and either
                // some text or a recognize state of 3. Every result, merged or not, still goes to
                // RtasrDataHandler below.
                if (!TextUtils.isEmpty(chatId) && role != null && (
                        !TextUtils.isEmpty(recognizedText) || !TextUtils.isEmpty(translatedText) || recognizeState == 3
                )) {
                    // Recognized text with state 2 is appended to the item's source; a new item
                    // starts with an empty translation. When both states are 2 in one result, the
                    // next block appends to that same new item, so source "Hi" and translation
                    // "Salut" end up together in one item.
                    if (recognizeState == 2) {
                        ChatListItem existing = (ChatListItem) viewModel.itemMap.get(chatId);
                        if (existing != null) {
                            String updatedText = existing.getSrc() + recognizedText;
                            existing.setSrc(updatedText);
                        } else {
                            existing = new ChatListItem(chatId, recognizedText, srcLanguage, "", targetLanguage, role, System.currentTimeMillis());
                        }

                        viewModel.itemMap.put(chatId, existing);
                        viewModel.chatItems.i(new ArrayList<ChatListItem>(viewModel.itemMap.values()));
                    }

                    if (translationState == 2) {
                        ChatListItem existing = (ChatListItem) viewModel.itemMap.get(chatId);
                        if (existing != null) {
                            String updatedTranslation = existing.getTrans() + translatedText;
                            existing.setTrans(updatedTranslation);
                        } else {
                            // Normalization is applied only when the translation creates the item;
                            // appended chunks are added as received.
                            String cleanedTranslation = StringUtils2.normalize(translatedText);
                            existing = new ChatListItem(chatId, "", srcLanguage, cleanedTranslation, targetLanguage, role, System.currentTimeMillis());
                        }

                        viewModel.itemMap.put(chatId, existing);
                        viewModel.chatItems.i(new ArrayList<ChatListItem>(viewModel.itemMap.values()));
                        // With the autoLogin flag set, a PlayTagListener is registered under the
                        // sid in the TTS manager's map, while holding the manager's lock, before
                        // playback starts. Only this chunk of translation is spoken, not the
                        // accumulated text.
                        if (AppConfigHolder.instance.autoLogin) {
                            TtsManager ttsManager = TtsManagerHolder.instance;
                            PlayTagListener playListener = new PlayTagListener(3,viewModel);
                            synchronized (ttsManager) {
                                ((ConcurrentHashMap) ttsManager.executor).put(chatId,playListener);
                            }
                            ttsManager.playTTSDefault(chatId, translatedText, targetLanguage);
                        }
                    }
                }
                RtasrDataHandler.handle(result);
                break;
            case 1:
                FreeTalkViewModel viewModel0 = this.owner;
                Double value0 = (Double)value;
                // The first Double lazily creates chatList and registers a kind-1 handler as the
                // model's volume listener.
                if (viewModel0.chatList == null) {
                    viewModel0.chatList = new androidx.lifecycle.c0_2();
                    viewModel0.model.setVolumeListener(new StreamResultHandler(viewModel0,1));
                }
                viewModel0.chatList.i(value0);
                break;
            default:
                FreeTalkViewModel viewModel2 = this.owner;
                Boolean value2 = (Boolean)value;
                viewModel2.playingId.i(value2);
        }
    }
}
