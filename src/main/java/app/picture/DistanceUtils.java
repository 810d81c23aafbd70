/*
 * Euclidean distance between two points, in int or float coordinates, both handed to zxing's
 * MathUtils.distance.
 */
package app.picture;

import com.google.zxing.common.detector.MathUtils;

/** Euclidean distance between two points (zxing's MathUtils.distance). */
public final class DistanceUtils {
    private DistanceUtils() {
    }

    /**
     * For (0,0) and (3,4) this gives 5.0.
     */
    public static float distance(int aX, int aY, int bX, int bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }

    public static float distance(float aX, float aY, float bX, float bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }
}
