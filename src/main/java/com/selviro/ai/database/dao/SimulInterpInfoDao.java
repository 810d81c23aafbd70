/*
 * Keeps one FeatureAiDatabase under two field names, plus insert and delete adapters created with
 * the argument 2.
 */
package com.selviro.ai.database.dao;

import com.selviro.ai.database.FeatureAiDatabase;

import feature.usage.EntityDeleteAdapter;
import feature.usage.EntityInsertAdapter;

/** The simul_interp_info DAO; callers read the database as database or db. */
public final class SimulInterpInfoDao {
    public final Object database;
    public final Object db;
    public final Object insertAdapter;
    public final Object deleteAdapter;

    public SimulInterpInfoDao(FeatureAiDatabase database) {
        this.database = database;
        this.db = database;
        // The other DAOs pass 0 and 1 to the same adapter classes.
        this.insertAdapter = new EntityInsertAdapter(database, 2);
        this.deleteAdapter = new EntityDeleteAdapter(database, 2);
    }
}
