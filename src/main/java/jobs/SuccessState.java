package jobs;

/** The state of an operation that finished without error (WorkManager's Operation.State.SUCCESS). */
public final class SuccessState {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
