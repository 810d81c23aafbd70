/*
 * Drives the call-transcription list through three callback kinds that are chained on
 * RecordManager's executor. Kind 0 maps loaded CallTransInfoEntity rows to CallTransInfoListItem
 * values and hands them to the view model's items. Kind 1 takes a fetched entity and queues a
 * DatabaseTask for its recordId, which answers to a new kind 2 callback. Any other kind reads the
 * Boolean result and, when it is true, queues a reload answered by a new kind 0 callback, which
 * closes the loop.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import android.text.TextUtils;

import androidx.appcompat.app.n_2;
import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.manager.DatabaseTask;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import app.picture.TimeFormatUtils;
import app.audio.LogUtil;

public final class CallTransInfoListCallback implements ResultCallback {
    // 0: record list loaded, 1: record fetched for deletion, other: delete result
    public final int callbackType;
    public final CallTransInfoListViewModel viewModel;

    public CallTransInfoListCallback(CallTransInfoListViewModel callTransInfoListViewModel, int i) {
        this.callbackType = i;
        this.viewModel = callTransInfoListViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.callbackType;
        CallTransInfoListViewModel callTransInfoListViewModel = this.viewModel;
        ArrayList arrayList;
        CallTransInfoListItem callTransInfoListItem;
        if (i != 0) {
            if (i == 1) {
                CallTransInfoEntity callTransInfoEntity = (CallTransInfoEntity) obj;
                callTransInfoListViewModel.getClass();
                RecordManager recordManager = RecordManagerHolder.INSTANCE;
                // The task's result comes back to a kind 2 callback, which logs it and reloads the
                // list on success.
                RecordManager.executor.execute(new DatabaseTask(recordManager, callTransInfoEntity.recordId, new CallTransInfoListCallback(callTransInfoListViewModel, 2), 2));
            } else {
                Boolean bool = (Boolean) obj;
                callTransInfoListViewModel.getClass();
                LogUtil.logDebug("CallTransInfoListViewModel", "deleteRecord result " + bool);
                // A false result leaves the list as it was, because no reload is queued.
                if (bool.booleanValue()) {
                    RecordManager recordManager = RecordManagerHolder.INSTANCE;
                    RecordManager.executor.execute(new n_2(recordManager, 18, new CallTransInfoListCallback(callTransInfoListViewModel, 0)));
                }
            }
        } else {
            List<CallTransInfoEntity> list = (List) obj;
            arrayList = new ArrayList();
            // Unlike the audio record list, every row is kept here, even one without text.
            for (CallTransInfoEntity callTransInfoEntity2 : list) {
                callTransInfoListItem = new CallTransInfoListItem();
                callTransInfoListItem.setId(callTransInfoEntity2.recordId);
                callTransInfoListItem.setAddTime(callTransInfoEntity2.addTime);
                callTransInfoListItem.setDuration(callTransInfoEntity2.duration);
                String str = callTransInfoEntity2.title;
                // An empty title is shown as the formatted add time.
                if (TextUtils.isEmpty(str)) {
                    str = TimeFormatUtils.formatTime(callTransInfoListItem.getAddTime());
                }
                callTransInfoListItem.setTitle(str);
                arrayList.add(callTransInfoListItem);
            }
            // items is created here the first time a list arrives.
            if (callTransInfoListViewModel.items == null) {
                callTransInfoListViewModel.items = new c0_2();
            }
            callTransInfoListViewModel.items.i(arrayList);
        }
    }
}
