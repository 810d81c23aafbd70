// Stand-in for the finite-value check of the inlined ScaleGestureDetector, used by ActivityTouchListener
// (camera zoom).
package app.picture;

public final class MathUtils {
    private MathUtils() {
    }

    public static float validate(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            throw new IllegalArgumentException("value must be finite: " + value);
        }
        return value;
    }
}
