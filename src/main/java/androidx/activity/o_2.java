package androidx.activity;

/**
 * A "fully drawn" reporter (DispatchTask kind 3): once no reporter is pending and the report has
 * not been made yet, the report callback runs once.
 */
public final class o_2 {
    public final Object lock = new Object();
    /** Reporters still drawing. */
    public int count;
    /** True while a report task is posted. */
    public boolean posted;
    /** True once the report was made. */
    public boolean reported;
    public final Runnable report;

    public o_2(Runnable report) {
        this.report = report;
    }

    /** The posted report task: reports when nothing is pending any more. */
    public static void a(o_2 reporter) {
        synchronized (reporter.lock) {
            reporter.posted = false;
            if (reporter.count == 0 && !reporter.reported) {
                reporter.reported = true;
                if (reporter.report != null) {
                    reporter.report.run();
                }
            }
        }
    }
}
