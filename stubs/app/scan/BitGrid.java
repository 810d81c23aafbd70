// Stand-in for zxing's BitMatrix (a grid of black and white modules or pixels), used by CallbackDispatcher (kind 11, the QR
// decoder) and, as PixelGrid, by CallbackAdapter (the QR detector).
package app.scan;

import com.google.zxing.common.BitMatrix;

public class BitGrid {
    public final int width;
    public final int height;
    private final BitMatrix bits;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new BitMatrix(width, height);
    }

    public boolean get(int x, int y) {
        return bits.get(x, y);
    }

    public void flip(int x, int y) {
        bits.flip(x, y);
    }

    public void setRegion(int left, int top, int width, int height) {
        bits.setRegion(left, top, width, height);
    }
}
