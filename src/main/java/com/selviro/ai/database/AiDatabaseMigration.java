/*
 * Runs one step of the schema upgrade, chosen by variant rather than by the version numbers passed
 * to the superclass. The steps either create the record_info or call_trans_info table, add
 * language columns to both, or create usage_record.
 */
package com.selviro.ai.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AiDatabaseMigration extends Migration {
    // Selects which schema step this migration applies
    public final int variant;

    public AiDatabaseMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The switch ignores startVersion and endVersion, so the code building the migration list
        // must pair each variant with the right version range.
        switch (variant) {
            case 0:
                // IF NOT EXISTS makes this step do nothing when the table already exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `record_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT)");
                break;
            case 1:
                db.execSQL("CREATE TABLE IF NOT EXISTS `call_trans_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT)");
                break;
            case 2:
                // ALTER TABLE has no IF NOT EXISTS form. Running this step on tables that already
                // have these columns fails with a duplicate-column error.
                db.execSQL("ALTER TABLE `record_info` ADD COLUMN `lang` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `call_trans_info` ADD COLUMN `lang_our` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `call_trans_info` ADD COLUMN `lang_other` TEXT DEFAULT NULL");
                break;
            // Any variant other than 0, 1 or 2, including 3, creates usage_record.
            default:
                db.execSQL("CREATE TABLE IF NOT EXISTS `usage_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_id` TEXT, `feature_id` INTEGER NOT NULL, `usage_type` TEXT, `value` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
                break;
        }
    }
}
