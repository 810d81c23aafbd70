/*
 * Builds the INSERT OR REPLACE statement for one of three tables, chosen by an integer fixed at
 * construction, and binds an entity's fields to it. b returns the SQL and h fills placeholders
 * from 1 upward in the same order as the column list, so a column added to one method must be
 * added at the same position in the other. Types 0 and 1 share the timing, tag, file and data
 * columns and differ only in their language columns; every other type uses the shorter
 * simul_interp_info layout.
 */
package feature.usage;

import androidx.room.d_2;
import androidx.room.r0_2;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import w2.g_2;

public final class EntityInsertAdapter extends d_2 {
    /**
     * 0 selects call_trans_info, 1 record_info, and any other value simul_interp_info; the delete
     * adapter maps values of 3 and above to usage_record instead, so the same number does not name
     * the same table in both classes.
     */
    public final int entityType;

    public EntityInsertAdapter(r0_2 database, int i) {
        super(database);
        this.entityType = i;
    }

    @Override
    public final String b() {
        switch (this.entityType) {
            case 0:
                // nullif(?, 0) turns a recordId of 0 into NULL in the id column, so such an entity
                // is inserted without a caller-chosen key; a nonzero id that already exists
                // conflicts and REPLACE overwrites that row. Fifteen placeholders match the
                // fifteen columns.
                return "INSERT OR REPLACE INTO `call_trans_info` (`id`,`title`,`record_type`,`start_time`,`end_time`,`add_time`,`duration`,`tag`,`file_path`,`list_data`,`text_data`,`summary_data`,`mind_map_data`,`lang_our`,`lang_other`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `record_info` (`id`,`title`,`record_type`,`start_time`,`end_time`,`add_time`,`duration`,`tag`,`file_path`,`list_data`,`text_data`,`summary_data`,`mind_map_data`,`lang`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `simul_interp_info` (`id`,`title`,`src_language`,`tran_language`,`start_time`,`end_time`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void h(g_2 statement, Object obj) {
        CallTransInfoEntity callTransInfoEntity;
        // obj must be the entity class for entityType or the cast throws ClassCastException; each
        // case returns after its last binding, so control never falls through into the next case.
        switch (this.entityType) {
            case 0:
                callTransInfoEntity = (CallTransInfoEntity) obj;
                statement.b(1, callTransInfoEntity.recordId);
                // Each nullable text field is tested before binding: null takes the p branch, so
                // no null reaches o. For example, a null title goes to p(2) while position 3 still
                // gets recordType.
                if (callTransInfoEntity.title == null) {
                    statement.p(2);
                } else {
                    statement.o(2, callTransInfoEntity.title);
                }
                // Positions 3 to 7 are bound straight from the entity with no null test, matching
                // record_type through duration in the column list.
                statement.b(3, callTransInfoEntity.recordType);
                statement.b(4, callTransInfoEntity.startTime);
                statement.b(5, callTransInfoEntity.endTime);
                statement.b(6, callTransInfoEntity.addTime);
                statement.b(7, callTransInfoEntity.duration);
                if (callTransInfoEntity.tag == null) {
                    statement.p(8);
                } else {
                    statement.o(8, callTransInfoEntity.tag);
                }
                if (callTransInfoEntity.filePath == null) {
                    statement.p(9);
                } else {
                    statement.o(9, callTransInfoEntity.filePath);
                }
                if (callTransInfoEntity.listData == null) {
                    statement.p(10);
                } else {
                    statement.o(10, callTransInfoEntity.listData);
                }
                if (callTransInfoEntity.textData == null) {
                    statement.p(11);
                } else {
                    statement.o(11, callTransInfoEntity.textData);
                }
                if (callTransInfoEntity.summaryData == null) {
                    statement.p(12);
                } else {
                    statement.o(12, callTransInfoEntity.summaryData);
                }
                if (callTransInfoEntity.mindMapData == null) {
                    statement.p(13);
                } else {
                    statement.o(13, callTransInfoEntity.mindMapData);
                }
                // Positions 14 and 15 are lang_our and lang_other, the two columns only the
                // call_trans_info statement has.
                if (callTransInfoEntity.langOur == null) {
                    statement.p(14);
                } else {
                    statement.o(14, callTransInfoEntity.langOur);
                }
                if (callTransInfoEntity.langOther == null) {
                    statement.p(15);
                    return;
                } else {
                    statement.o(15, callTransInfoEntity.langOther);
                    return;
                }
            case 1:
                RecordInfoEntity recordInfoEntity = (RecordInfoEntity) obj;
                // Same binding order as case 0 through position 13; record_info has one lang
                // column at 14 instead of two, and its statement has fourteen placeholders.
                statement.b(1, recordInfoEntity.recordId);
                if (recordInfoEntity.title == null) {
                    statement.p(2);
                } else {
                    statement.o(2, recordInfoEntity.title);
                }
                statement.b(3, recordInfoEntity.recordType);
                statement.b(4, recordInfoEntity.startTime);
                statement.b(5, recordInfoEntity.endTime);
                statement.b(6, recordInfoEntity.addTime);
                statement.b(7, recordInfoEntity.duration);
                if (recordInfoEntity.tag == null) {
                    statement.p(8);
                } else {
                    statement.o(8, recordInfoEntity.tag);
                }
                if (recordInfoEntity.filePath == null) {
                    statement.p(9);
                } else {
                    statement.o(9, recordInfoEntity.filePath);
                }
                if (recordInfoEntity.listData == null) {
                    statement.p(10);
                } else {
                    statement.o(10, recordInfoEntity.listData);
                }
                if (recordInfoEntity.textData == null) {
                    statement.p(11);
                } else {
                    statement.o(11, recordInfoEntity.textData);
                }
                if (recordInfoEntity.summaryData == null) {
                    statement.p(12);
                } else {
                    statement.o(12, recordInfoEntity.summaryData);
                }
                if (recordInfoEntity.mindMapData == null) {
                    statement.p(13);
                } else {
                    statement.o(13, recordInfoEntity.mindMapData);
                }
                if (recordInfoEntity.lang == null) {
                    statement.p(14);
                    return;
                } else {
                    statement.o(14, recordInfoEntity.lang);
                    return;
                }
            default:
                // Seven positions in this layout: id, title, the two language names, start and end
                // times, then data; the times sit at 5 and 6 here rather than 4 and 5.
                SimulInterpInfoEntity simulInterpInfoEntity = (SimulInterpInfoEntity) obj;
                statement.b(1, simulInterpInfoEntity.recordId);
                if (simulInterpInfoEntity.title == null) {
                    statement.p(2);
                } else {
                    statement.o(2, simulInterpInfoEntity.title);
                }
                if (simulInterpInfoEntity.srcLanguage == null) {
                    statement.p(3);
                } else {
                    statement.o(3, simulInterpInfoEntity.srcLanguage);
                }
                if (simulInterpInfoEntity.tranLanguage == null) {
                    statement.p(4);
                } else {
                    statement.o(4, simulInterpInfoEntity.tranLanguage);
                }
                statement.b(5, simulInterpInfoEntity.startTime);
                statement.b(6, simulInterpInfoEntity.endTime);
                // data is the last column, so both branches return here.
                if (simulInterpInfoEntity.data == null) {
                    statement.p(7);
                    return;
                } else {
                    statement.o(7, simulInterpInfoEntity.data);
                    return;
                }
        }
    }
}
