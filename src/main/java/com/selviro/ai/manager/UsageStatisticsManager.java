/*
 * Records feature usage as UsageRecordEntity rows and reports each one to the server as soon as it
 * is made. Timed records come from a startFeature and endFeature pair that shares
 * featureStartTimes. Counting records come straight from recordCount. In both cases the database
 * insert is queued on the single-thread executor, and reportUsage then enqueues a network call
 * whose callback gets the same record list. The app config's featureEnabled flag gates all three
 * entry points. A null database turns saving and reporting into no-ops.
 */
package com.selviro.ai.manager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.selviro.ai.data.request.UsageReportingRequest;
import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.database.entity.UsageRecordEntity;

import app.audio.LogUtil;
import app.aiapi.ApiClient;
import app.picture.AppContext;
import app.translate.CountingTypeMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UsageStatisticsManager {

    /**
     * One worker thread, so the database writes queued here run one at a time in submission order.
     * The other two fields are aliases of this same executor.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ExecutorService EXECUTOR = executor;
    public static final ExecutorService executorService = executor;

    /**
     * Start time in epoch ms for each feature id. An entry exists only between startFeature and
     * endFeature for that id.
     */
    public final HashMap<Integer, Long> featureStartTimes = new HashMap<>();

    /**
     * While this is null, saveRecord and reportUsage return without writing or sending anything.
     */
    public FeatureAiDatabase database;

    public final void startFeature(int feature) {
        if (!AppConfigHolder.appConfig.featureEnabled) {
            return;
        }
        // A repeated start keeps the first timestamp, so the measured span runs from the earliest
        // start until the end.
        if (featureStartTimes.containsKey(feature)) {
            LogUtil.logWarn("UsageStatisticsManager", "Feature " + feature + " already started");
            return;
        }
        featureStartTimes.put(feature, System.currentTimeMillis());
    }

    public final void endFeature(int feature) {
        if (!AppConfigHolder.appConfig.featureEnabled) {
            return;
        }
        Long startTime = featureStartTimes.get(feature);
        if (startTime == null) {
            LogUtil.logWarn("UsageStatisticsManager", "Feature " + feature + " not started");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed ms. For example, start 1000000 and end 1004500 give 4500, which reportUsage
        // sends as 4 because integer division truncates.
        long lastTime = currentTimeMillis - startTime;

        UsageRecordEntity usageRecord = new UsageRecordEntity();
        // The record id is the current ms, an underscore and a random int from 0 to 9999, for
        // example 123456_42.
        usageRecord.recordId = System.currentTimeMillis() + "_" + (int) (Math.random() * 10000);
        usageRecord.featureId = feature;
        // Usage type 1 marks a timed record. reportUsage divides its value by 1000, so it is sent
        // in seconds.
        usageRecord.usageType = 1;
        usageRecord.value = lastTime;
        usageRecord.startTime = startTime;
        usageRecord.endTime = currentTimeMillis;
        usageRecord.uploadStatus = 0;
        usageRecord.createTime = System.currentTimeMillis();
        // Removing the entry lets the same feature be started again.
        featureStartTimes.remove(feature);

        // The insert is only queued here, and the report is sent right away without waiting for it
        // to run.
        executor.execute(new androidx.appcompat.app.n_2(this, 20, usageRecord));
        reportUsage(usageRecord);
    }

    /** The name ActivityTask uses for recordCount. */
    public final void recordUsage(int feature, long count) {
        recordCount(feature, count);
    }

    public final void recordCount(int feature, long count) {
        if (!AppConfigHolder.appConfig.featureEnabled) {
            return;
        }
        UsageRecordEntity usageRecord = new UsageRecordEntity();
        usageRecord.recordId = System.currentTimeMillis() + "_" + (int) (Math.random() * 10000);
        usageRecord.featureId = feature;
        // Usage type 2 marks a counting record. Its raw value is sent without scaling.
        usageRecord.usageType = 2;
        usageRecord.value = count;
        usageRecord.uploadStatus = 0;
        usageRecord.createTime = System.currentTimeMillis();

        executor.execute(new androidx.appcompat.app.n_2(this, 20, usageRecord));

        reportUsage(usageRecord);
    }

    public final void reportUsage(UsageRecordEntity usageRecord) {
        // requireNonNull throws NullPointerException for a null record before any request is
        // built.
        ArrayList<UsageRecordEntity> records = new ArrayList<>(1);
        records.add(Objects.requireNonNull(usageRecord));
        final List<UsageRecordEntity> usageRecordList = Collections.unmodifiableList(records);

        if (usageRecordList.isEmpty() || database == null) {
            return;
        }

        // The config's token, deviceId and accessKey fill cid, bid and pid. The auth manager's
        // deviceId and license fill mac and license.
        AppConfig config = AppConfigHolder.appConfig;
        String token = config.token;
        String bid = config.deviceId;
        String pid = config.accessKey;
        String mac = AuthManagerHolder.instance.deviceId;
        String key = AuthManagerHolder.instance.license;
        String pkg = AppContext.context.getPackageName();

        UsageReportingRequest request = new UsageReportingRequest();
        request.setCid(token);
        request.setBid(bid);
        request.setPid(pid);
        request.setMac(mac);
        request.setLicense(key);
        request.setPackage_name(pkg);
        // The client type is always sent as the integer 6.
        request.setClient_type(Integer.parseInt("6"));


        ArrayList<UsageReportingRequest.Record> list = new ArrayList<>();
        for (UsageRecordEntity record1 : usageRecordList) {
            UsageReportingRequest.Record record = new UsageReportingRequest.Record();
            long type = record1.featureId;
            record.setRecord_uuid(record1.recordId);
            // A start time of zero or less falls back to the creation time. Counting records set
            // neither start nor end time, so they send their creation time as both.
            long startTime = record1.startTime;
            if (startTime <= 0) {
                startTime = record1.createTime;
            }
            long lastTime = record1.endTime;
            if (lastTime <= 0) {
                lastTime = record1.createTime;
            }
            // Times are sent as whole seconds in string form. For example, 4500999 ms becomes
            // "4500".
            record.setStart_time(String.valueOf(startTime / 1000));
            record.setEnd_time(String.valueOf(lastTime / 1000));
            record.setCounting_type(CountingTypeMapper.map(record1.usageType));
            long typeCount = record1.value;
            if (record1.usageType == 1) {
                typeCount /= 1000;
            }
            record.setCount_value(typeCount);
            record.setType(type);
            record.setIs_abnormal_report(0);
            list.add(record);
        }

        request.setRecords(list);
        // The call is enqueued asynchronously, so this method returns before the server answers.
        // UsageUploadCallback receives this manager and the exact list that was sent.
        ApiClient.getTrialService().reportUsage(request).enqueue(new UsageUploadCallback(this, usageRecordList));
    }

    /**
     * Stores one record in usage_record (androidx.appcompat.app.n_2 kind 20 runs this on executor).
     */
    public final void saveRecord(UsageRecordEntity record) {
        if (database == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("record_id", record.recordId);
        values.put("feature_id", record.featureId);
        // usage_type is written as a decimal string, while the other numeric columns are written
        // as numbers.
        values.put("usage_type", String.valueOf(record.usageType));
        values.put("value", record.value);
        values.put("start_time", record.startTime);
        values.put("end_time", record.endTime);
        values.put("upload_status", record.uploadStatus);
        values.put("create_time", record.createTime);
        // With CONFLICT_REPLACE, a row that breaks a unique constraint replaces the old row
        // instead of making the insert fail.
        database.getOpenHelper().getWritableDatabase().insert("usage_record", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    /**
     * Marks the reported records uploaded (androidx.appcompat.app.n_2 kind 21, after the server
     * accepted them).
     */
    public final void markUploaded(List<UsageRecordEntity> records) {
        if (database == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("upload_status", 1);
        // Each record object is set to 1 in memory, and one update per record_id sets the stored
        // column to 1. An empty list changes nothing.
        for (UsageRecordEntity record : records) {
            record.uploadStatus = 1;
            database.getOpenHelper().getWritableDatabase().update("usage_record", SQLiteDatabase.CONFLICT_REPLACE, values, "record_id = ?", new Object[]{record.recordId});
        }
    }
}
