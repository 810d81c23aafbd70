// Stand-in for zxing's FormatInformation (error level and mask read from the symbol), used by CallbackDispatcher (kind 11).
package app.qrdecode;

public final class QrFormat {
    /** 1..4 for L, M, Q, H. */
    public final int errorLevel;
    /** The mask reference, 0..7. */
    public final int dataMask;

    public QrFormat(int errorLevel, int dataMask) {
        this.errorLevel = errorLevel;
        this.dataMask = dataMask;
    }
}
