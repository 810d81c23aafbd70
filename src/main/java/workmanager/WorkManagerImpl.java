// Stand-in for WorkManager's WorkManagerImpl fields (database holder, task executor), used by WhiteNoisePlayViewModel.
package workmanager;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import app.dispatch.ViewModelProvider;

/** The app's WorkManager: delegate is the library's, with its database and serial task executor. */
public class WorkManagerImpl {
    /** Holds the work database. */
    public static final class DatabaseHolder {
        public final WorkDatabase database;

        DatabaseHolder(WorkDatabase database) {
            this.database = database;
        }
    }

    public final androidx.work.impl.WorkManagerImpl delegate;
    public final DatabaseHolder workDatabaseHolder;
    /** A ViewModelProvider whose backgroundExecutor is the serial task executor. */
    public final Object taskExecutor;

    private WorkManagerImpl(androidx.work.impl.WorkManagerImpl delegate) {
        this.delegate = delegate;
        this.workDatabaseHolder = new DatabaseHolder(delegate.getWorkDatabase());
        ViewModelProvider executor = new ViewModelProvider(null, null, null, null, 0);
        executor.backgroundExecutor = delegate.getWorkTaskExecutor().getSerialTaskExecutor();
        this.taskExecutor = executor;
    }

    public static WorkManagerImpl getInstance(Context context) {
        return new WorkManagerImpl(androidx.work.impl.WorkManagerImpl.getInstance(context));
    }
}
