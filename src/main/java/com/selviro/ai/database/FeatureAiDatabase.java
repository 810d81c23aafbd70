/*
 * Declares the abstract Room database with one accessor per DAO: SimulInterpInfoDao,
 * CallTransInfoDao, RecordInfoDao and UsageRecordDao, which FeatureAiDatabase_Impl implements.
 */
package com.selviro.ai.database;

import androidx.room.RoomDatabase;

import com.selviro.ai.database.dao.CallTransInfoDao;
import com.selviro.ai.database.dao.RecordInfoDao;
import com.selviro.ai.database.dao.SimulInterpInfoDao;
import com.selviro.ai.database.dao.UsageRecordDao;

public abstract class FeatureAiDatabase extends androidx.room.r0_2 {
    public abstract SimulInterpInfoDao simulInterpInfoDao();

    public abstract CallTransInfoDao callTransInfoDao();

    public abstract RecordInfoDao recordInfoDao();

    public abstract UsageRecordDao usageRecordDao();
}
