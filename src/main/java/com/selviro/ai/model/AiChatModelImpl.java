/*
 * Keeps a chat history keyed by sid and drives one of two LLM backends chosen by the constructor
 * argument; every method switches on type between a type-0 branch and a default branch. sendText
 * builds a prompt from the last three stored items plus the new text and hands it to the backend.
 * reportError stores or extends an item and pushes a snapshot of all items to listener. reset
 * saves the history as JSON under "ai_chat_cache", clear loads it back, and stop empties both the
 * map and that saved entry.
 */
package com.selviro.ai.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.viewmodel.LiveDataCallback2;

import app.audio.GsonHolder;
import config.AnalyticsConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class AiChatModelImpl implements AiChatCallModel {
    /**
     * Selects the backend and the branch each method takes: 1 builds the IfApi backend and any
     * other value the Azure one, while most methods test 0 against everything else.
     */
    public final int type;

    /**
     * Chat items keyed by sid, with insertion order as chat order. Putting an existing sid again
     * keeps its original position, which the last-three window in sendText and every dispatched
     * list rely on.
     */
    public final LinkedHashMap messages;
    public LiveDataCallback2 listener;
    public LiveDataCallback2 historyListener;
    public final SpeechModel strategy;
    /**
     * Sid of the most recent request accepted by sendText.
     */
    public String lastQuestion;

    private final void reset2() {
    }

    /**
     * Both branches create a fresh map, and the backend gets its result and error callbacks before
     * anything can be sent through it.
     */
    public AiChatModelImpl(int i) {
        this.type = i;
        switch (i) {
            case 1: this.messages = new LinkedHashMap();
                IfApiLlmModel ifApiModel = new IfApiLlmModel();
                this.strategy = ifApiModel;
                // The indexes 0 and 1 give the same owner one callback for replies and one for
                // errors.
                ifApiModel.resultCallback = new LlmReplyCallback(this,0);
                ifApiModel.errorCallback = new LlmReplyCallback(this,1);
                break;
            default: this.messages = new LinkedHashMap();
                AzureGptLlmModel azureModel = new AzureGptLlmModel();
                this.strategy = azureModel;
                azureModel.resultCallback = new com.google.android.material.textfield.h(8,this);
                azureModel.errorCallback = new com.google.gson.internal.b_2(10);
                break;

        }
    }

    @Override
    public boolean isBusy() {
        // Reads the same running flag that sendText checks before accepting a request.
        switch (this.type) {
            case 0:return ((AzureGptLlmModel)this.strategy).running;
            default:
                return ((IfApiLlmModel)this.strategy).running;
        }
    }

    @Override
    public final synchronized boolean sendText(String sid, String text) {
        switch (this.type) {
            case 0:
                AzureGptLlmModel azureModel = (AzureGptLlmModel)this.strategy;
                if (azureModel.running) {
                    return false;
                } else {
                    this.lastQuestion = sid;
                    ArrayList list = new ArrayList();
                    list.add(new ChatGptMessages("system", "You are a assistant."));
                    ChatGptMessages userMessage = new ChatGptMessages("user", text);
                    // The values are copied so the last entries can be indexed, and startIdx keeps
                    // at most three. For example, 5 items give startIdx 2 and send items 2 to 4,
                    // while 2 items give max(0, -1) = 0 and send both.
                    List messageList = (List)(new ArrayList(this.messages.values()));
                    int totalSize = messageList.size();
                    int startIdx = Math.max(0, totalSize - 3);

                    for(int i = startIdx; i < totalSize; ++i) {
                        AIChatListItem message = (AIChatListItem)messageList.get(i);
                        // Role 0 becomes "user"; any other role becomes "assistant".
                        if (message.getRole() == 0) {
                            list.add(new ChatGptMessages("user", message.getMsg()));
                        } else {
                            list.add(new ChatGptMessages("assistant", message.getMsg()));
                        }
                    }

                    // The final order is the system line, up to three history items oldest first,
                    // then the new user message.
                    list.add(userMessage);
                    azureModel.setVocabulary((List)list);
                    return true;
                }
            default:
                IfApiLlmModel ifApiModel = (IfApiLlmModel)this.strategy;
                if (ifApiModel.running) {
                    return false;
                } else {
                    this.lastQuestion = sid;
                    ArrayList list = new ArrayList();
                    list.add(new ChatGptMessages("system", "You are a assistant."));
                    ChatGptMessages userMessage = new ChatGptMessages("user", text);
                    List messageList = (List)(new ArrayList(this.messages.values()));
                    int totalSize = messageList.size();
                    int startIdx = Math.max(0, totalSize - 3);

                    for(int i = startIdx; i < totalSize; ++i) {
                        AIChatListItem history = (AIChatListItem)messageList.get(i);
                        if (history.getRole() == 0) {
                            list.add(new ChatGptMessages("user", history.getMsg()));
                        } else {
                            list.add(new ChatGptMessages("assistant", history.getMsg()));
                        }
                    }

                    list.add(userMessage);
                    ifApiModel.setVocabulary((List)list);
                    return true;
                }
        }
    }

    @Override
    public void reset() {
        switch (this.type) {
            case 0: {
                ArrayList list = new ArrayList(this.messages.values());
                if (!list.isEmpty()) {
                    AnalyticsConfig config = AnalyticsConfig.getInstance();
                    Type listType = (new SuccessCallback()).getType();
                    String listJson = GsonHolder.gson.toJson(list, listType);
                    config.putString("ai_chat_cache", listJson);
                }

                return;
            }
            default: {
                ArrayList list = new ArrayList(this.messages.values());
                if (!list.isEmpty()) {
                    String listJson = GsonHolder.gson.toJson(list);
                    AnalyticsConfig.getInstance().putString("ai_chat_cache", listJson);
                }
            }
        }
    }

    @Override
    public void reportError(int role, String sid, String msg) {
        switch (this.type) {
            case 0:
                AIChatListItem existingItem = (AIChatListItem)this.messages.get(sid);
                String newMsg;
                if (existingItem != null) {
                    newMsg = existingItem.getMsg() + msg;
                } else {
                    newMsg = msg;
                }

                AIChatListItem newItem = new AIChatListItem(sid,  role, newMsg);
                this.messages.put(sid, newItem);
                // A new list is dispatched rather than the map's live values view.
                ArrayList resultList2 = new ArrayList(this.messages.values());
                LiveDataCallback2 callback2 = this.listener;
                if (callback2 != null) {
                    callback2.dispatch(resultList2);
                }

                return;
            default:
                AIChatListItem aiChatListItem = new AIChatListItem(sid,  role, msg);
                this.messages.put(sid, aiChatListItem);
                ArrayList result = new ArrayList(this.messages.values());
                LiveDataCallback2 listener = this.listener;
                if (listener != null) {
                    listener.dispatch(result);
                }
        }
    }

    @Override
    public void clear() {
        switch (this.type) {
            case 0: {
                // A missing key yields "", which isEmpty treats like a cache emptied by stop, so
                // nothing is loaded or dispatched.
                String cached = ((SharedPreferences)AnalyticsConfig.getInstance().prefs).getString("ai_chat_cache", "");
                if (!TextUtils.isEmpty(cached)) {
                    Type listType = (new AIChatListTypeToken2()).getType();
                    // Parsed items are merged into the current map without clearing it first, and
                    // an item whose sid is already present is replaced in place.
                    Iterator iterator = ((List)GsonHolder.gson.fromJson(cached, listType)).iterator();
                    while (iterator.hasNext()) {
                        AIChatListItem item = (AIChatListItem)iterator.next();
                        this.messages.put(item.getSid(), item);
                    }

                    List cachedList = (List)(new ArrayList(this.messages.values()));
                    LiveDataCallback2 listener = this.listener;
                    if (listener != null) {
                        listener.dispatch(cachedList);
                    }
                }

                return;
            }
            default: {
                LinkedHashMap messages = this.messages;
                String cached = ((SharedPreferences)AnalyticsConfig.getInstance().prefs).getString("ai_chat_cache", "");
                if (!TextUtils.isEmpty(cached)) {
                    try {
                        Type listType = (new AIChatListTypeTokenAlt()).getType();
                        List matches = (List)GsonHolder.gson.fromJson(cached, listType);
                        if (matches != null) {
                            // The map is cleared only after parsing succeeds and returns non-null.
                            // A malformed cache therefore leaves the current history untouched,
                            // and the exception is logged under "AIChatModelImplIfApi".
                            messages.clear();
                            for (AIChatListItem item : (List<AIChatListItem>)matches) {
                                messages.put(item.getSid(), item);
                            }

                            List cachedList = (List)(new ArrayList(messages.values()));
                            LiveDataCallback2 listener = this.listener;
                            if (listener != null) {
                                listener.dispatch(cachedList);
                            }
                        }
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("fetchCacheList error: "), "AIChatModelImplIfApi");
                    }
                }

                return;
            }
        }
    }

    @Override
    public AIChatListItem getChatItem(String sid) {
        switch (this.type) {
            case 0:
                if (TextUtils.isEmpty(sid)) {
                    return null;
                }

                return (AIChatListItem)this.messages.get(sid);
            default:
                return (AIChatListItem)this.messages.get(sid);
        }
    }

    @Override
    public void stop() {
        switch (this.type) {
            case 0: {
                this.messages.clear();
                AnalyticsConfig config = AnalyticsConfig.getInstance();
                config.putString("ai_chat_cache", "");
                ArrayList emptyList = new ArrayList();
                LiveDataCallback2 listener = this.listener;
                if (listener != null) {
                    listener.dispatch((List)emptyList);
                }

                return;
            }
            default: {
                this.messages.clear();
                AnalyticsConfig config = AnalyticsConfig.getInstance();
                config.putString("ai_chat_cache", "");
                ArrayList emptyList = new ArrayList();
                LiveDataCallback2 listener = this.listener;
                if (listener != null) {
                    listener.dispatch((List)emptyList);
                }
            }
        }
    }

    @Override
    public void setResultListener(LiveDataCallback2 callback) {
        switch (this.type) {
            case 0:
                this.historyListener = callback;
                return;
            default:
                this.historyListener = callback;
        }
    }

    @Override
    public void setStateListener(LiveDataCallback2 listener) {
        switch (this.type) {
            case 0:
                this.listener = listener;
                return;
            default:
                this.listener = listener;
        }
    }

    @Override
    public boolean isRecording() {
        switch (this.type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onClean() {
        switch (this.type) {
            case 0:
                ((AzureGptLlmModel)this.strategy).stop();
                return;
            default:
                return;
        }
    }
}
