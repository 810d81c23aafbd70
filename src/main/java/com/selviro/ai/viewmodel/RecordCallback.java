/*
 * Callback for RecordViewModel in which kind picks the handling. Kind 0 resets recordId, kinds 1
 * and 2 pass on a new id or progress value, and any other kind finishes an incremental save. Kinds
 * 1 and 2 create their c0_2 holder on first use and then register a fresh callback of the same
 * kind with the repository.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;

import app.audio.LogUtil;

public final class RecordCallback implements com.selviro.ai.manager.ResultCallback, com.selviro.ai.model.ResultCallback {

    public final RecordViewModel owner;

    public final int kind;

    public RecordCallback(RecordViewModel owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                Boolean status = (Boolean) result;
                RecordViewModel vm = owner;
                // The Boolean is ignored. Setting -1 makes the next saveRecord build a record
                // without an id.
                vm.recordId = -1;
                break;
            case 1:
                Long id = (Long) result;
                if (owner.idLiveData == null) {
                    owner.idLiveData = new c0_2();
                    // This is registered only while the holder is still null, so each listener is
                    // set once per view model.
                    owner.repository.setIdListener(new RecordCallback(owner, 1));
                }
                owner.idLiveData.i(id);
                break;
            case 2:
                Double progress = (Double) result;
                if (owner.progressLiveData == null) {
                    owner.progressLiveData = new c0_2();
                    owner.repository.setProgressListener(new RecordCallback(owner, 2));
                }
                owner.progressLiveData.i(progress);
                break;
            default:
                Long id2 = (Long) result;
                LogUtil.logDebug("RecordViewModel", "incrementalSave success, id=" + id2);
                // Storing the returned id makes later saves set record.recordId, so repeated
                // incremental saves go to the same record.
                owner.recordId = id2;
                owner.saving = false;
                // A save requested while this one was running is replayed now that saving is false
                // again.
                if (owner.pendingSave) {
                    owner.saveRecord();
                }
                break;
        }
    }
}
