package jobs;

/** The state of an operation that failed, with its cause (WorkManager's Operation.State.FAILURE). */
public final class FailureState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "FAILURE (" + throwable.getMessage() + ")";
    }
}
