// Stand-in for ExoPlayer's ParsableByteArray, used by PlayerHelper (kind 12).
package buffer;

/** A byte array to read into. */
public final class ByteScratch {
    public byte[] data;

    public ByteScratch(int limit) {
        this.data = new byte[limit];
    }
}
