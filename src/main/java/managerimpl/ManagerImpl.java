package managerimpl;

import android.content.Context;

import app.task.TaskImpl;

import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Identifies the language of a text on a worker thread: the task completes with the BCP-47 code
 * ("und" when it cannot tell) or fails with the identifier's error.
 */
public final class ManagerImpl implements manager.Manager {
    private final ThickLanguageIdentifier identifier;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public ManagerImpl(Context context) {
        this.identifier = new ThickLanguageIdentifier(context);
    }

    @Override
    public TaskImpl submit(String text) {
        TaskImpl task = new TaskImpl();
        worker.execute(() -> {
            try {
                task.setResult(identifier.identifyLanguage(text));
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    @Override
    public TaskImpl translate(String text) {
        return submit(text);
    }
}
