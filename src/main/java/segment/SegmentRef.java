package segment;

/**
 * A slot in a segmented queue that a waiter is registered on (app.task.TaskRunnable default kind).
 */
public class SegmentRef {
    public final Object segment;
    public final int index;

    public SegmentRef(Object segment, int index) {
        this.segment = segment;
        this.index = index;
    }
}
