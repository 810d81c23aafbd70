// Stand-in for ExoPlayer's MediaSourceEventListener (one load-data event), used by app.dispatch.DispatchRunnable (kind 22).
package source;

/** Told of media load data of a period of a window. */
public interface SourceEventListener {
    void onEvent(int windowIndex, PeriodId periodId, LoadData loadData);
}
