// Stand-in for android.view.ScaleGestureDetector's state (spans, anchored quick scale), as camera-scan inlines it,
// used by ActivityTouchListener (camera zoom).
package app.gesture;

import android.view.GestureDetector;

import app.scan.ScaleListener;

public class ScaleDetector {
    public ScaleListener listener;
    public GestureDetector gestureDetector;
    public int spanSlop;
    public boolean quickScaleEnabled;
    public boolean stylusScaleEnabled;
    public boolean inProgress;
    /** 0 none, 1 double-tap quick scale, 2 stylus button scale. */
    public int anchoredScaleMode;
    public float anchorX;
    public float anchorY;
    public boolean anchorAbove;
    public float initialSpan;
    public float currSpan;
    public float prevSpan;

    public boolean inAnchoredScaleMode() {
        return anchoredScaleMode != 0;
    }

    /** The scale since the previous step: currSpan / prevSpan (halved and signed by direction when anchored). */
    public float getScaleFactor() {
        if (inAnchoredScaleMode()) {
            boolean scaleUp = (anchorAbove && currSpan < prevSpan) || (!anchorAbove && currSpan > prevSpan);
            float spanDiff = Math.abs(1 - currSpan / prevSpan) * 0.5F;
            if (prevSpan <= 0) {
                return 1F;
            }
            return scaleUp ? 1F + spanDiff : 1F - spanDiff;
        }
        return prevSpan > 0 ? currSpan / prevSpan : 1F;
    }
}
