// Stand-in for zxing's BitMatrix as the QR detector reads the binarized image (true = black), used by CallbackAdapter.
package app.matrix;

import app.scan.BitGrid;

public class PixelGrid extends BitGrid {
    public PixelGrid(int width, int height) {
        super(width, height);
    }
}
