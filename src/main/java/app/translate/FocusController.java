package app.translate;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import futures.FutureCompleter;
import scheduling.ScheduledExecutor;

/**
 * The camera control's focus and metering part (camera.AsyncTask2 kind 3).
 */
public class FocusController {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];

    public CameraControlImpl cameraControl;
    public ScheduledExecutor executor;
    public boolean active;
    public Rational aspectRatio;
    public int template = 1;
    public MeteringCallback resultListener;
    public FutureCompleter completer;
    public Future<?> autoCancelFuture;
    public Future<?> timeoutFuture;
    public MeteringRectangle[] afRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRectangles = EMPTY_RECTANGLES;
    public boolean afTriggered;
    public boolean focusDone;
    public int afState;
    public long focusId;

    /**
     * Up to maxRegions rectangles in the crop region for the given points (x, y in 0..1 as PointF),
     * each a tenth of the crop size, weight 1000. The aspect ratio and mode are not used for the
     * placement.
     */
    public List<MeteringRectangle> toMeteringRectangles(List points, int maxRegions, Rational aspectRatio, Rect cropRegion, int mode) {
        List<MeteringRectangle> rectangles = new ArrayList<>();
        if (points == null || maxRegions <= 0 || cropRegion == null) {
            return rectangles;
        }
        int width = Math.max(1, cropRegion.width() / 10);
        int height = Math.max(1, cropRegion.height() / 10);
        for (Object point : points) {
            if (rectangles.size() >= maxRegions || !(point instanceof PointF)) {
                continue;
            }
            PointF p = (PointF) point;
            int x = cropRegion.left + (int) (p.x * cropRegion.width()) - width / 2;
            int y = cropRegion.top + (int) (p.y * cropRegion.height()) - height / 2;
            x = Math.max(cropRegion.left, Math.min(x, cropRegion.right - width));
            y = Math.max(cropRegion.top, Math.min(y, cropRegion.bottom - height));
            rectangles.add(new MeteringRectangle(x, y, width, height, 1000));
        }
        return rectangles;
    }
}
