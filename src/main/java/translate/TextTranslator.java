package translate;

import app.task.TaskImpl;

/** Hands a text to the language service; the task completes with the service's answer. */
public interface TextTranslator {
    TaskImpl translate(String text);
}
