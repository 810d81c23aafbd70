/*
 * Room calls createAllTables when the file is new, and onValidateSchema when it needs to confirm
 * that the tables on disk match the entities. Validation builds each table's expected columns with
 * the columns, text and integer helpers, and check compares them with what TableInfo.read finds.
 * The tables are checked in a fixed order, and the first mismatch becomes the failure message of
 * the returned ValidationResult. onOpen hands each connection to FeatureAiDatabase_Impl for its
 * invalidation tracker, and onPreMigrate drops FTS sync triggers before migrations run.
 */
package com.selviro.ai.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open-helper delegate for FeatureAiDatabase (schema version 5): creates, drops and checks
 * the four tables. The DDL and the expected columns must agree with the entities.
 */
public final class FeatureAiOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Stored in room_master_table on creation; Room compares the stored value with this one when
     * opening, so the hash and the DDL below must change together.
     */
    public static final String IDENTITY_HASH = "f468b9149b82be59192d48c545f2290f";

    public final FeatureAiDatabase_Impl database;

    public FeatureAiOpenDelegate(FeatureAiDatabase_Impl database) {
        super(5);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every table uses an autoincrementing integer id; INTEGER columns are NOT NULL and TEXT
        // columns nullable, the same rule the integer and text helpers apply during validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `simul_interp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `src_language` TEXT, `tran_language` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `data` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `record_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT, `lang` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `call_trans_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT, `lang_our` TEXT, `lang_other` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `usage_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_id` TEXT, `feature_id` INTEGER NOT NULL, `usage_type` TEXT, `value` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single slot for the hash; INSERT OR REPLACE overwrites it instead of
        // adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `simul_interp_info`");
        db.execSQL("DROP TABLE IF EXISTS `record_info`");
        db.execSQL("DROP TABLE IF EXISTS `call_trans_info`");
        db.execSQL("DROP TABLE IF EXISTS `usage_record`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Attaches the invalidation tracker to this connection on every open.
        database.initInvalidationTracker(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    private static TableInfo.Column text(String name) {
        return new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static TableInfo.Column integer(String name) {
        return new TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
    }

    /**
     * id always comes first as the primary key (position 1), and a name in both arrays ends up
     * INTEGER because integers are put last; for example columns({"title"}, {"start_time"}) yields
     * three entries: id, title and start_time.
     */
    private static HashMap<String, TableInfo.Column> columns(String[] texts, String[] integers) {
        HashMap<String, TableInfo.Column> map = new HashMap<>();
        map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String t : texts) {
            map.put(t, text(t));
        }
        for (String i : integers) {
            map.put(i, integer(i));
        }
        return map;
    }

    private static String check(SupportSQLiteDatabase db, String table, String entity,
                                HashMap<String, TableInfo.Column> cols) {
        // Empty foreign-key and index sets, so the expected table declares neither.
        TableInfo expected = new TableInfo(table, cols, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(db, table);
        // null means a match, which lets onValidateSchema chain its checks on problem == null.
        if (expected.equals(found)) {
            return null;
        }
        return table + "(" + entity + ").\n Expected:\n" + expected + "\n Found:\n" + found;
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // record_info and call_trans_info share these columns and differ only in their language
        // columns.
        String[] recordTexts = {"title", "tag", "file_path", "list_data", "text_data", "summary_data", "mind_map_data"};
        String[] recordInts = {"record_type", "start_time", "end_time", "add_time", "duration"};
        // Each later check runs only while problem is still null, so the result reports the first
        // mismatching table in this order.
        String problem = check(db, "simul_interp_info", "com.selviro.ai.database.entity.SimulInterpInfoEntity",
                columns(new String[]{"title", "src_language", "tran_language", "data"}, new String[]{"start_time", "end_time"}));
        if (problem == null) {
            HashMap<String, TableInfo.Column> cols = columns(recordTexts, recordInts);
            cols.put("lang", text("lang"));
            problem = check(db, "record_info", "com.selviro.ai.database.entity.RecordInfoEntity", cols);
        }
        if (problem == null) {
            // A fresh map is built because record_info's map also holds lang, which
            // call_trans_info lacks.
            HashMap<String, TableInfo.Column> cols = columns(recordTexts, recordInts);
            cols.put("lang_our", text("lang_our"));
            cols.put("lang_other", text("lang_other"));
            problem = check(db, "call_trans_info", "com.selviro.ai.database.entity.CallTransInfoEntity", cols);
        }
        if (problem == null) {
            problem = check(db, "usage_record", "com.selviro.ai.database.entity.UsageRecordEntity",
                    columns(new String[]{"record_id", "usage_type"},
                            new String[]{"feature_id", "value", "start_time", "end_time", "upload_status", "create_time"}));
        }
        // Valid only when all four tables matched; otherwise the message is the first mismatch's
        // description.
        return new RoomOpenHelper.ValidationResult(problem == null, problem);
    }
}
