// Stand-in for zxing's QRCodeDecoderMetaData (marks a result read from a mirrored symbol), used by CallbackDispatcher (kind 11).
package app.qrdecode;

public final class MirrorMetadata {
    public final boolean mirrored = true;
}
