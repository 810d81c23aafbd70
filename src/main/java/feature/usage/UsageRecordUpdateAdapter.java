/*
 * Binds a UsageRecordEntity into Room's update statement for usage_record, rewriting all nine
 * columns of the row whose id matches the entity's. A null record id or a usage type of 0 is
 * stored as NULL, and other usage types go through the converter as text.
 */
package feature.usage;

import androidx.room.d_2;

import com.selviro.ai.database.FeatureAiDatabase_Impl;
import com.selviro.ai.database.entity.UsageRecordEntity;

public final class UsageRecordUpdateAdapter
extends d_2 {
    public final PermissionRequest2 converter;

    public UsageRecordUpdateAdapter(PermissionRequest2 converter, FeatureAiDatabase_Impl database) {
        super(database);
        this.converter = converter;
    }

    @Override
    public final String b() {
        // OR ABORT undoes this statement's change on a constraint violation; when no row has the
        // id, nothing is changed.
        return "UPDATE OR ABORT `usage_record` SET `id` = ?,`record_id` = ?,`feature_id` = ?,`usage_type` = ?,`value` = ?,`start_time` = ?,`end_time` = ?,`upload_status` = ?,`create_time` = ? WHERE `id` = ?";
    }

    @Override
    public final void h(w2.g_2 statement, Object object) {
        UsageRecordEntity entity = (UsageRecordEntity)object;
        // Indexes 1 to 9 follow the SET order in b().
        statement.b(1, entity.id);
        String recordId = entity.recordId;
        if (recordId == null) {
            statement.p(2);
        } else {
            statement.o(2, recordId);
        }
        statement.b(3, entity.featureId);
        // 0 stands for no usage type
        int usageType = entity.usageType;
        if (usageType == 0) {
            statement.p(4);
        } else {
            statement.o(4, PermissionRequest2.usageTypeToString(this.converter, usageType));
        }
        statement.b(5, entity.value);
        statement.b(6, entity.startTime);
        statement.b(7, entity.endTime);
        statement.b(8, entity.uploadStatus);
        statement.b(9, entity.createTime);
        // Parameter 10 picks the row to update; it is bound to the entity id, like parameter 1.
        statement.b(10, entity.id);
    }
}
