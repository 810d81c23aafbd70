/*
 * Supplies its base class with SQL that deletes every usage_record row whose upload_status equals
 * 1.
 */
package feature.usage;

import androidx.room.RoomDatabase;
import androidx.room.h1_2;

public final class UsageRecordDeleteUploadedQuery
extends h1_2 {
    @Override
    public final String b() {
        return "DELETE FROM usage_record WHERE upload_status = 1";
    }

    public UsageRecordDeleteUploadedQuery(RoomDatabase database) {
        super(database);
    }
}
