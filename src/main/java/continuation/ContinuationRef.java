package continuation;

import kotlin.coroutines.Continuation;

/**
 * A suspended call to resume (app.task.TaskRunnable kind 19).
 */
public interface ContinuationRef extends Continuation<Object> {
}
