package com.selviro.ai.manager;

import com.selviro.ai.data.request.UsageReportingRequest;
import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.database.entity.UsageRecordEntity;

import app.audio.LogUtil;
import app.picture.ApiClient;
import app.picture.AppContext;
import app.translate.CountingTypeMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Times feature use and records counts. Each record is stored on a single worker thread and also
 * reported to the server right away.
 */
public final class UsageStatisticsManager {

    /**
     * One static thread serves all instances, so stored records are handled one at a time in
     * submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Keyed by feature id. An entry exists only between startFeature and endFeature for that id.
     */
    public final HashMap<Integer, Long> featureStartTimes = new HashMap<>();

    public FeatureAiDatabase database;

    public final void startFeature(int feature) {
        if (!AppConfigHolder.appConfig.featureEnabled) {
            return;
        }
        // A second start is ignored, so the first timestamp is kept.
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
        // Example: a start at 1,000,000 and an end at 1,004,500 give 4,500 ms.
        long lastTime = currentTimeMillis - startTime;

        UsageRecordEntity usageRecord = new UsageRecordEntity();
        // The id is the current millis plus a random 0–9999 suffix. Two records made in the same
        // millisecond can still share an id.
        usageRecord.name = System.currentTimeMillis() + "_" + (int) (Math.random() * 10000);
        usageRecord.type = feature;
        // A count of 1 marks a timed record. reportUsage divides its value by 1000, so it is sent
        // in seconds.
        usageRecord.count = 1;
        // Here startTime holds the duration in ms and endTime holds the start timestamp.
        // reportUsage reads both fields in that sense.
        usageRecord.startTime = lastTime;
        usageRecord.endTime = startTime;
        usageRecord.lastUsedTime = currentTimeMillis;
        usageRecord.status = 0;
        usageRecord.totalDuration = System.currentTimeMillis();
        // Removing the entry lets the same feature be started again.
        featureStartTimes.remove(feature);

        executor.execute(new androidx.appcompat.app.n_2(this, 20, usageRecord));
        reportUsage(usageRecord);
    }

    public final void recordCount(int feature, long count) {
        if (!AppConfigHolder.appConfig.featureEnabled) {
            return;
        }
        UsageRecordEntity usageRecord = new UsageRecordEntity();
        usageRecord.name = System.currentTimeMillis() + "_" + (int) (Math.random() * 10000);
        usageRecord.type = feature;
        // A count of 2 marks a counting record. Its raw value, kept in startTime, is sent without
        // scaling.
        usageRecord.count = 2;
        usageRecord.startTime = count;
        usageRecord.status = 0;
        usageRecord.totalDuration = System.currentTimeMillis();

        executor.execute(new androidx.appcompat.app.n_2(this, 20, usageRecord));

        reportUsage(usageRecord);
    }

    public final void reportUsage(UsageRecordEntity usageRecord) {
        ArrayList<UsageRecordEntity> records = new ArrayList<>(1);
        records.add(Objects.requireNonNull(usageRecord));
        final List<UsageRecordEntity> usageRecordList = Collections.unmodifiableList(records);

        // With no database set, nothing is uploaded.
        if (usageRecordList.isEmpty() || database == null) {
            return;
        }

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
        request.setClient_type(Integer.parseInt("6"));


        ArrayList<UsageReportingRequest.Record> list = new ArrayList<>();
        for (UsageRecordEntity record1 : usageRecordList) {
            UsageReportingRequest.Record record = new UsageReportingRequest.Record();
            long type = record1.type;
            record.setRecord_uuid(record1.name);
            // endTime holds the start timestamp. A value of zero or less falls back to
            // totalDuration, the creation time. Counting records set neither endTime nor
            // lastUsedTime, so they send their creation time as both start and end.
            long startTime = record1.endTime;
            if (startTime <= 0) {
                startTime = record1.totalDuration;
            }
            long lastTime = record1.lastUsedTime;
            if (lastTime <= 0) {
                lastTime = record1.totalDuration;
            }
            // Times are sent as whole seconds, e.g. 4,500 ms becomes "4".
            record.setStart_time(String.valueOf(startTime / 1000));
            record.setEnd_time(String.valueOf(lastTime / 1000));
            record.setCounting_type(CountingTypeMapper.map(record1.count));
            long typeCount = record1.startTime;
            if (record1.count == 1) {
                typeCount /= 1000;
            }
            record.setCount_value(typeCount);
            record.setType(type);
            record.setIs_abnormal_report(0);
            list.add(record);
        }

        request.setRecords(list);
        // The callback receives the same list that was built from this record.
        ApiClient.getInstance().reportUsage(request).enqueue(new UsageUploadCallback(this, usageRecordList));
    }
}
