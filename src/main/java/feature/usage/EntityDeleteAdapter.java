/*
 * Builds the DELETE statement and its key binding for one of four tables, chosen by an integer
 * fixed at construction. b returns SQL with a single placeholder and h fills it from the entity,
 * so both switches must map each type number to the same table and entity class.
 */
package feature.usage;

import androidx.room.d_2;
import androidx.room.r0_2;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import com.selviro.ai.database.entity.UsageRecordEntity;

import w2.g_2;

public final class EntityDeleteAdapter extends d_2 {
    /**
     * Values 0, 1 and 2 select call_trans_info, record_info and simul_interp_info; every other
     * value, negative ones included, selects usage_record.
     */
    public final int entityType;

    public EntityDeleteAdapter(r0_2 database, int i) {
        super(database);
        this.entityType = i;
    }

    @Override
    public final String b() {
        switch (this.entityType) {
            case 0:
                return "DELETE FROM `call_trans_info` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `record_info` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `simul_interp_info` WHERE `id` = ?";
            default:
                return "DELETE FROM `usage_record` WHERE `id` = ?";
        }
    }

    @Override
    public final void h(g_2 statement, Object obj) {
        // The cast throws ClassCastException unless obj is the class matching entityType; the
        // first three types bind recordId, usage records bind id.
        switch (this.entityType) {
            case 0:
                statement.b(1, ((CallTransInfoEntity) obj).recordId);
                return;
            case 1:
                statement.b(1, ((RecordInfoEntity) obj).recordId);
                return;
            case 2:
                statement.b(1, ((SimulInterpInfoEntity) obj).recordId);
                return;
            default:
                UsageRecordEntity usageRecordEntity = (UsageRecordEntity) obj;
                statement.b(1, usageRecordEntity.id);
                return;
        }
    }
}
