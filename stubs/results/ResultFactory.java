// Stand-in for Kotlin's Result factory (ResultKt.createFailure) and Intrinsics' stack-trace trimming, used by TypeDispatcher (onFailure, onResponse).
package results;

import java.util.Arrays;

public final class ResultFactory {
    /** A failed Result value, as Continuation.resumeWith takes it. */
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** Drops the stack frames up to and including the last one of the class named classNameToDrop. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return throwable;
    }
}
