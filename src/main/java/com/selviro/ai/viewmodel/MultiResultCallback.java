/*
 * Handles several unrelated asynchronous results through one class. caseId is fixed at
 * construction and chooses the branch and the types that target and value are cast to. Cases 0 and
 * 4 turn stored SimulInterpInfoEntity data into list data. Case 1 clears CardRecordViewModel's
 * draft id, case 2 shows and records a translation, and case 3 opens the summary screen for a
 * saved record. Every other value merges streamed RTASRData into SimulInterpViewModel's sentence
 * list. A mismatched caseId and type fails with ClassCastException.
 */
package com.selviro.ai.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import app.action.ActionCallback;
import app.audio.GsonHolder;
import app.audio.LogUtil;
import app.callback.CallbackDispatcher;
import recorder.DataRecorder;
import app.picture.StringUtils2;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.data.TransData;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.ResultCallback;
import com.selviro.ai.model.ResultCallback3;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RecordSummaryActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

/*
 * 多回调复合类（用于同时接收多个回调）
 */
public final class MultiResultCallback implements ResultCallback, com.selviro.ai.manager.ResultCallback, ResultCallback3 {

    public final int caseId;
    public final Object target;

    public MultiResultCallback(int disambiguator, Object arg1) {
        this.caseId = disambiguator;
        this.target = arg1;
    }

    @Override
    public final void onResult(Object value) {
        switch (this.caseId) {
            case 0: {
                SimulInterpHistoryViewModel historyViewModel = (SimulInterpHistoryViewModel) this.target;
                SimulInterpInfoEntity entity = (SimulInterpInfoEntity) value;
                String listJson = entity.data;
                // An empty or null data string publishes nothing and leaves the list as it was.
                if (!TextUtils.isEmpty(listJson)) {
                    Type type = new SimulInterpListTypeToken().getType();
                    List list = (List) GsonHolder.gson.fromJson(listJson, type);
                    // listLiveData is created here on first use when the view model has none.
                    if (historyViewModel.listLiveData == null) {
                        historyViewModel.listLiveData = new androidx.lifecycle.c0_2();
                    }
                    historyViewModel.listLiveData.i(new ArrayList<>(list));
                }
                return;
            }
            case 1: {
                CardRecordViewModel cardRecordViewModel = (CardRecordViewModel) this.target;
                // -1 marks that no draft is current after the deletion, matching the field's
                // initial value.
                cardRecordViewModel.currentId = -1L;
                LogUtil.logDebug("CardRecordViewModel", "删除草稿成功");
                return;
            }
            case 2: {
                TransModelViewModel transModelViewModel = (TransModelViewModel) this.target;
                TranslateData translateData = (TranslateData) value;
                // The result goes to the screen first. The record then runs on
                // DataRecorder.executor, not on the calling thread.
                transModelViewModel.resultData.i(translateData);
                ExecutorService executor = DataRecorder.executor;
                TransData transData = new TransData();
                // The translation tag doubles as the record id.
                transData.setId(translateData.getTag());
                transData.setSrcLang(translateData.getSrcLang());
                transData.setTransLang(translateData.getOutLang());
                transData.setSrcText(translateData.getSrcText());
                transData.setTransText(translateData.getOutText());
                // Both states are set to 2, the value the streaming branches treat as a final
                // segment.
                transData.setSrcState(2);
                transData.setTransState(2);
                executor.execute(() -> DataRecorder.record(transData));
                return;
            }
            case 3: {
                ActionCallback actionCallback = (ActionCallback) this.target;
                Long id = (Long) value;
                // target is an ActionCallback whose target is a CallbackDispatcher, and that
                // dispatcher's target is the RecordListActivity to act on.
                RecordListActivity recordListActivity = (RecordListActivity) ((CallbackDispatcher) actionCallback.target).target;
                LogUtil.logDebug(recordListActivity.tag, "数据已保存 id = " + id);
                // Unboxing needs a non-null id; a null value throws NullPointerException here.
                long longValue = id;
                Intent intent = new Intent(recordListActivity, RecordSummaryActivity.class);
                // The summary screen receives the saved id as the long extra named id.
                intent.putExtra("id", longValue);
                recordListActivity.startActivity(intent);
                return;
            }
            case 4: {
                SimpleViewModel simpleViewModel = (SimpleViewModel) this.target;
                List entities = (List) value;
                ArrayList items = new ArrayList<>();
                // Each entity maps to one item with its record id, title, both languages and start
                // and end times. An empty list publishes an empty list.
                for (SimulInterpInfoEntity entity : (List<SimulInterpInfoEntity>) entities) {
                    SimulInterpInfoListItem infoItem = new SimulInterpInfoListItem();
                    infoItem.setId(entity.recordId);
                    infoItem.setTitle(entity.title);
                    infoItem.setSrcLanguage(entity.srcLanguage);
                    infoItem.setTranLanguage(entity.tranLanguage);
                    infoItem.setStartTime(entity.startTime);
                    infoItem.setEndTime(entity.endTime);
                    items.add(infoItem);
                }
                if (simpleViewModel.liveData == null) {
                    simpleViewModel.liveData = new androidx.lifecycle.c0_2();
                }
                simpleViewModel.liveData.i(items);
                return;
            }
            default: {
                SimulInterpViewModel simulInterpViewModel = (SimulInterpViewModel) this.target;
                RTASRData rtasrData = (RTASRData) value;
                // Results that arrive while saving is false are dropped entirely, including the
                // final DataRecorder.record call.
                if (simulInterpViewModel.saving) {
                    // Source text is handled only for data states 1 and 2 that have a sid and
                    // text. State 1 updates the sentence in progress, and state 2 finalizes it.
                    if (rtasrData.getDataState() >= 1) {
                        LogUtil.logDebug("SimulInterpViewModel", "SI=1 " + rtasrData);
                        HashMap itemIndex = simulInterpViewModel.itemIndex;
                        LogUtil.logDebug("SimulInterpViewModel", "SI=2 " + GsonHolder.gson.toJson(itemIndex));
                        // Both halves lock the view model, so the list, the index map and
                        // nextIndex change as one unit against other results.
                        synchronized (simulInterpViewModel) {
                            String sid = rtasrData.getSid();
                            String src = rtasrData.getData();
                            String srcLang = rtasrData.getSrcLang();
                            String pid = rtasrData.getPid();
                            int dataState = rtasrData.getDataState();
                            if (!TextUtils.isEmpty(sid) && dataState != 0 && !TextUtils.isEmpty(src)) {
                                int size = simulInterpViewModel.itemList.size();
                                LogUtil.logDebug("SimulInterpViewModel", "size = " + size + " currentIndex " + simulInterpViewModel.nextIndex);
                                if (dataState == 1) {
                                    // nextIndex is the 1-based position of the sentence in
                                    // progress, so its row is itemList[nextIndex - 1] once it
                                    // exists. An index of 0 or one beyond the list means a new row
                                    // is appended.
                                    int index = simulInterpViewModel.nextIndex;
                                    SimulInterpListItem lastItem = (index <= 0 || size < index ? null : ((SimulInterpListItem) simulInterpViewModel.itemList.get(index - 1)));
                                    if (lastItem == null) {
                                        Long recordTime = (Long) simulInterpViewModel.getRecordTimeLiveData().d();
                                        // recordTime falls back to 0 when getRecordTimeLiveData
                                        // yields null.
                                        SimulInterpListItem newItem = new SimulInterpListItem(simulInterpViewModel.nextIndex, sid, src, "", srcLang, "", System.currentTimeMillis(), (recordTime == null ? 0L : ((long) recordTime)));
                                        simulInterpViewModel.itemList.add(newItem);
                                    }
                                    else {
                                        lastItem.setSrc(src);
                                    }
                                    simulInterpViewModel.getItemsLiveData().i(new ArrayList<>(simulInterpViewModel.itemList));
                                }
                                if (dataState == 2) {
                                    // A final fragment that is blank after normalizing leaves the
                                    // list and nextIndex unchanged.
                                    String text = StringUtils2.normalize(src);
                                    if (!StringUtils2.isBlank(text)) {
                                        int index = simulInterpViewModel.nextIndex;
                                        SimulInterpListItem lastItem;
                                        // Example: with nextIndex 1 and an empty list, a state 1
                                        // fragment appends row 1. A later state 2 fragment with
                                        // pid p7 rewrites row 1, stores p7 to 1 and moves
                                        // nextIndex to 2, so the next fragment starts a new row.
                                        if (index > 0 && size >= index) {
                                            lastItem = (SimulInterpListItem) simulInterpViewModel.itemList.get(index - 1);
                                            lastItem.setSrc(text);
                                        }
                                        else {
                                            lastItem = null;
                                        }
                                        if (lastItem == null) {
                                            Long recordTime = (Long) simulInterpViewModel.getRecordTimeLiveData().d();
                                            SimulInterpListItem newItem = new SimulInterpListItem(simulInterpViewModel.nextIndex, sid, text, "", srcLang, "", System.currentTimeMillis(), (recordTime == null ? 0L : ((long) recordTime)));
                                            simulInterpViewModel.itemList.add(newItem);
                                        }
                                        // Without a pid the row can never receive a translation,
                                        // since translations are matched by pid.
                                        if (pid != null) {
                                            simulInterpViewModel.itemIndex.put(pid, simulInterpViewModel.nextIndex);
                                        }
                                        ++simulInterpViewModel.nextIndex;
                                        simulInterpViewModel.getItemsLiveData().i(new ArrayList<>(simulInterpViewModel.itemList));
                                    }
                                }
                            }
                        }
                    }
                    // Breaking out of this labeled block skips the rest of the translation
                    // handling, speech included, but still reaches the recording below.
                    translation: {
                        // Only translation states above 1 get here, so the inner check for state 1
                        // or more always passes.
                        if (rtasrData.getTranState() > 1) {
                            LogUtil.logDebug("SimulInterpViewModel", "SI=1 " + rtasrData);
                            HashMap itemIndex = simulInterpViewModel.itemIndex;
                            LogUtil.logDebug("SimulInterpViewModel", "SI=2 " + GsonHolder.gson.toJson(itemIndex));
                            synchronized (simulInterpViewModel) {
                                String sid = rtasrData.getSid();
                                String transData = rtasrData.getTransData();
                                String transLang = rtasrData.getTransLang();
                                String pid = rtasrData.getPid();
                                int tranState = rtasrData.getTranState();
                                if (!TextUtils.isEmpty(sid) && tranState != 0 && !TextUtils.isEmpty(transData)) {
                                    if (tranState >= 1) {
                                        String text = StringUtils2.normalize(transData);
                                        if (StringUtils2.isBlank(text)) {
                                            break translation;
                                        }
                                        Integer index = (Integer) simulInterpViewModel.itemIndex.get(pid);
                                        // A translation is applied only to a row whose pid was
                                        // stored when its source was finalized; all others are
                                        // dropped.
                                        if (pid == null || index == null) {
                                            break translation;
                                        }
                                        // The stored position is 1-based, hence the minus one.
                                        SimulInterpListItem indexedItem = (SimulInterpListItem) simulInterpViewModel.itemList.get(index.intValue() - 1);
                                        // Removing the pid means a second translation for the same
                                        // pid is ignored.
                                        simulInterpViewModel.itemIndex.remove(pid);
                                        indexedItem.setTranLang(transLang);
                                        indexedItem.setTran(text);
                                        simulInterpViewModel.getItemsLiveData().i(new ArrayList<>(simulInterpViewModel.itemList));
                                    }
                                    // Speech starts only for state 2, when the repository is not
                                    // busy and loaded is set. It speaks the raw transData rather
                                    // than the normalized text.
                                    if (tranState == 2 && !simulInterpViewModel.repository.isBusy() && simulInterpViewModel.loaded) {
                                        TtsManagerHolder.manager.playTTSDefault("SimulInterpViewModel", transData, transLang);
                                    }
                                }
                            }
                        }
                    }
                    // Every result received while saving is recorded, whether or not it changed
                    // the list.
                    DataRecorder.record(rtasrData);
                }
                return;
            }
        }
    }
}
