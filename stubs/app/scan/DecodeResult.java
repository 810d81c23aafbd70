// Stand-in for zxing's DecoderResult (the decoded QR text and bytes), used by CallbackDispatcher (kind 11).
package app.scan;

import java.util.List;

public final class DecodeResult {
    public final byte[] rawBytes;
    public final String text;
    public final List byteSegments;
    public final String ecLevel;
    public final int structuredAppendSequenceNumber;
    public final int structuredAppendParity;
    public final int symbologyModifier;
    /**
     * Defaults to 0 here; zxing's DecoderResult keeps an Integer that stays null until set.
     */
    public int errorsCorrected;
    public Object metadata;

    public DecodeResult(byte[] rawBytes, String text, List byteSegments, String ecLevel, int sequenceNumber, int parity, int symbologyModifier) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.structuredAppendSequenceNumber = sequenceNumber;
        this.structuredAppendParity = parity;
        this.symbologyModifier = symbologyModifier;
    }
}
