// Stand-in for zxing's ResultPoint (a point found in the image), used by CallbackAdapter (the QR detector).
package app.detect;

public class DetectedPoint {
    public final float x;
    public final float y;

    public DetectedPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
