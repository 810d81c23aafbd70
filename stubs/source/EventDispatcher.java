// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher, used by app.dispatch.DispatchRunnable (kind 22).
package source;

/** The window index and period the events it sends are about. */
public class EventDispatcher {
    public final int index;
    public final PeriodId periodId;

    public EventDispatcher(int index, PeriodId periodId) {
        this.index = index;
        this.periodId = periodId;
    }
}
