package app.translate;

import android.graphics.Rect;

import futures.FutureCompleter;

/**
 * The camera's zoom: its crop region and setting a ratio.
 */
public interface ZoomImpl {
    Rect getCropRegion();

    void setZoomRatio(float ratio, FutureCompleter completer);
}
