package result;

import kotlin.ResultKt;

/**
 * failure: a failed kotlin Result value carrying the exception, for resumeWith.
 */
public final class Results {
    private Results() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
