/*
 * Receives a loaded record or call transcript entity, overwrites one field with a fixed string and
 * writes the entity back through the matching DAO insert method. It has the shape of a load
 * callback, with kind fixing both the expected entity type and the field; the owner RecordManager
 * supplies the database.
 */
package com.selviro.ai.manager;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;

public final class EntityFieldUpdater implements ResultCallback {

    public final int kind;
    public final RecordManager owner;
    public final String value;

    /**
     * kind and value are fixed at construction, so one instance applies the same edit every time
     * onResult is called.
     */
    public EntityFieldUpdater(RecordManager manager, String value, int kind) {
        this.kind = kind;
        this.owner = manager;
        this.value = value;
    }

    // kind selects the entity type and the field that receives the value before saving.
    @Override
    public void onResult(Object obj) {
        // obj must be non-null and of the type the kind expects: kinds 0, 1 and the default take a
        // RecordInfoEntity, kinds 2 to 4 a CallTransInfoEntity; otherwise a ClassCastException or
        // NullPointerException follows.
        switch (this.kind) {
            case 0:
                RecordInfoEntity entity = (RecordInfoEntity) obj;
                RecordManager m = this.owner;
                entity.mindMapData = this.value;
                m.database.recordInfoDao().insertRecord(entity);
                break;
            case 1:
                entity = (RecordInfoEntity) obj;
                m = this.owner;
                entity.title = this.value;
                m.database.recordInfoDao().insertRecord(entity);
                break;
            case 2:
                CallTransInfoEntity e2 = (CallTransInfoEntity) obj;
                RecordManager m2 = this.owner;
                e2.title = this.value;
                m2.database.callTransInfoDao().insertCallTrans(e2);
                break;
            case 3:
                e2 = (CallTransInfoEntity) obj;
                m2 = this.owner;
                e2.summaryData = this.value;
                m2.database.callTransInfoDao().insertCallTrans(e2);
                break;
            case 4:
                e2 = (CallTransInfoEntity) obj;
                m2 = this.owner;
                e2.mindMapData = this.value;
                m2.database.callTransInfoDao().insertCallTrans(e2);
                break;
            // Any kind below 0 or above 4 lands here and writes summaryData of a RecordInfoEntity.
            default:
                entity = (RecordInfoEntity) obj;
                m = this.owner;
                entity.summaryData = this.value;
                m.database.recordInfoDao().insertRecord(entity);
                break;
        }
    }
}
