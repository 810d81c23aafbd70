package state;

/** Whether a call or recognition session is running, stopped, or ended with a result or error. */
public enum TaskState {
    RUNNING,
    STOPPED,
    SUCCESS,
    FAILED
}
