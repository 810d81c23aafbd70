package task;

import worker.Canceller;

/**
 * cancel: cancels one work item through the canceller.
 */
public final class ChatSendTask {
    private ChatSendTask() {
    }

    public static void cancel(Canceller canceller, String workId) {
        canceller.cancel(workId);
    }
}
