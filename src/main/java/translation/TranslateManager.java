package translation;

import app.task.TaskImpl;

/** Submits a text to the language service; the task completes with the service's answer. */
public interface TranslateManager extends translate.TranslateService {
    TaskImpl submit(String text);
}
