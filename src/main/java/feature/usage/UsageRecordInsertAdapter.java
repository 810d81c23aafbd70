/*
 * Binds a UsageRecordEntity into Room's insert statement for usage_record, writing its nine fields
 * in column order. A missing record id or a zero usage type is sent as NULL, and the supplied
 * converter turns any other usage type into its stored text.
 */
package feature.usage;

import androidx.room.d_2;

import com.selviro.ai.database.FeatureAiDatabase_Impl;
import com.selviro.ai.database.entity.UsageRecordEntity;

public final class UsageRecordInsertAdapter
extends d_2 {
    public final PermissionRequest2 converter;

    public UsageRecordInsertAdapter(PermissionRequest2 converter, FeatureAiDatabase_Impl database) {
        super(database);
        this.converter = converter;
    }

    @Override
    public final String b() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new rowid, and OR REPLACE
        // overwrites any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `usage_record` (`id`,`record_id`,`feature_id`,`usage_type`,`value`,`start_time`,`end_time`,`upload_status`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void h(w2.g_2 statement, Object object) {
        UsageRecordEntity entity = (UsageRecordEntity)object;
        // Indexes 1 to 9 follow the column list in b(), starting at 1.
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
    }
}
