package jobs;

/** The shared states of background operations (WorkManager's Operation). */
public final class OperationHelper {
    /** The one success state every finished operation reports. */
    public static final SuccessState SUCCESS = new SuccessState();

    private OperationHelper() {
    }
}
