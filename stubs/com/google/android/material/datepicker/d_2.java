// Stand-in for Google Maps' fragment lifecycle helper (a_5: the created map delegate, h_2: callbacks waiting for it),
// used by DeviceFindGoogleActivity.
package com.google.android.material.datepicker;

import java.util.ArrayList;

public class d_2 {
    public Object a_5;
    public Object h_2 = new ArrayList<>();

    // WorkManager's WorkerWrapper.Builder role (used by app.dispatch.DispatchRunnable, default kind):
    // what a work.WorkRunner is built from; h_2 then holds the runtime extras.
    public android.content.Context context;
    public androidx.work.Configuration configuration;
    public app.dispatch.ViewModelProvider taskExecutor;
    public work.WorkProcessor processor;
    public androidx.work.impl.WorkDatabase workDatabase;
    public androidx.work.impl.model.WorkSpec workSpec;
    public java.util.List<String> tags;

    public d_2() {
    }

    public d_2(android.content.Context context, androidx.work.Configuration configuration, app.dispatch.ViewModelProvider taskExecutor, work.WorkProcessor processor, androidx.work.impl.WorkDatabase workDatabase, androidx.work.impl.model.WorkSpec workSpec, java.util.List tags) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpec = workSpec;
        this.tags = tags;
        this.h_2 = null;
    }
}
