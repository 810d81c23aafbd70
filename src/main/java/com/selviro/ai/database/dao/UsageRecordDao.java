package com.selviro.ai.database.dao;

import com.selviro.ai.database.FeatureAiDatabase;

/**
 * The usage_record DAO. UsageStatisticsManager writes the table through the open helper directly,
 * so only the database is kept here.
 */
public final class UsageRecordDao {
    public final FeatureAiDatabase database;

    public UsageRecordDao(FeatureAiDatabase database) {
        this.database = database;
    }
}
