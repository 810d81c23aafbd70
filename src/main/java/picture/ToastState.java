package picture;

/**
 * The text of the last toast shown (app.task.TaskRunnable kind 22).
 */
public final class ToastState {
    public static volatile String lastMessage;

    private ToastState() {
    }
}
