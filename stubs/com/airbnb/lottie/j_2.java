// Stand-in for the transaction block of WorkManager's Processor.startWork under its minified name, used by app.dispatch.DispatchRunnable (default kind).
package com.airbnb.lottie;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.List;
import java.util.concurrent.Callable;

import work.WorkProcessor;

/** Reads the tags (into tags) and the spec of the work item id from the work database. */
public final class j_2 implements Callable<WorkSpec> {
    public final WorkProcessor processor;
    public final List<String> tags;
    public final String workSpecId;

    public j_2(WorkProcessor processor, List tags, String workSpecId) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
    }

    @Override
    public WorkSpec call() {
        WorkDatabase database = processor.workDatabase;
        tags.addAll(database.workTagDao().getTagsForWorkSpecId(workSpecId));
        return database.workSpecDao().getWorkSpec(workSpecId);
    }
}
