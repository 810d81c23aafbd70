// Stand-in for zxing's BitSource (reads bits from the corrected QR bytes), used by CallbackDispatcher (kind 11).
package app.bits;

import com.google.zxing.common.BitSource;

public final class BitReader {
    private final BitSource source;

    /** The flag and the number are not used by the reader; bytes are read from the first bit. */
    public BitReader(boolean flag, int unit, byte[] bytes) {
        this.source = new BitSource(bytes);
    }

    public int available() {
        return source.available();
    }

    public int readBits(int count) {
        return source.readBits(count);
    }
}
