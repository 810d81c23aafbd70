package app.qrdecode;

/**
 * The data modes of a QR code segment (ISO/IEC 18004), in the order the decoder's switch expects:
 * countBits = character-count bits for versions 1-9, 10-26 and 27-40; bits = the 4-bit mode indicator.
 */
public enum QrMode {
    TERMINATOR(new int[]{0, 0, 0}, 0x00),
    NUMERIC(new int[]{10, 12, 14}, 0x01),
    ALPHANUMERIC(new int[]{9, 11, 13}, 0x02),
    STRUCTURED_APPEND(new int[]{0, 0, 0}, 0x03),
    BYTE(new int[]{8, 16, 16}, 0x04),
    ECI(new int[]{0, 0, 0}, 0x07),
    KANJI(new int[]{8, 10, 12}, 0x08),
    FNC1_FIRST_POSITION(new int[]{0, 0, 0}, 0x05),
    FNC1_SECOND_POSITION(new int[]{0, 0, 0}, 0x09),
    HANZI(new int[]{8, 10, 12}, 0x0D);

    public final int[] countBits;
    public final int bits;

    QrMode(int[] countBits, int bits) {
        this.countBits = countBits;
        this.bits = bits;
    }
}
