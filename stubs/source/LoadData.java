// Stand-in for ExoPlayer's MediaLoadData, used by app.dispatch.DispatchRunnable (kind 22).
package source;

/** What was loaded: data type, track type, format and the media time range. */
public class LoadData {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public LoadData(int dataType, int trackType, Object trackFormat, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
