// Stand-in for zxing's DataMask (the eight QR mask conditions), used by CallbackDispatcher (kind 11).
package app.qrdecode;

public final class MaskPattern {
    private MaskPattern() {
    }

    /** dataMask is 1..8 (mask reference 0..7 plus one); i is the row, j the column. */
    public static boolean isMasked(int dataMask, int i, int j) {
        switch (dataMask - 1) {
            case 0:
                return ((i + j) & 1) == 0;
            case 1:
                return (i & 1) == 0;
            case 2:
                return j % 3 == 0;
            case 3:
                return (i + j) % 3 == 0;
            case 4:
                return (((i / 2) + (j / 3)) & 1) == 0;
            case 5:
                return (i * j) % 6 == 0;
            case 6:
                return (i * j) % 6 < 3;
            case 7:
                return ((i + j + (i * j) % 3) & 1) == 0;
            default:
                throw new IllegalArgumentException();
        }
    }
}
