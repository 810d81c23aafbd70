package player;

/**
 * A message for a player component: its type and payload go to the target, and the sender can
 * wait until the message has been processed.
 */
public final class TargetMessage {

    /** The component that handles the message. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerError;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    private boolean delivered;
    private boolean processed;

    public TargetMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /** Marks the message handled (delivered or not) and wakes a sender waiting for it. */
    public synchronized void markProcessed(boolean isDelivered) {
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }

    /** Waits until the message is processed; true when it reached its target. */
    public synchronized boolean blockUntilDelivered() throws InterruptedException {
        while (!processed) {
            wait();
        }
        return delivered;
    }
}
