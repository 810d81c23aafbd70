// Stand-in for ExoPlayer's ParsableByteArray, used by TypeDispatcher (parseCodecString); delegates to it.
package parsing;

import com.google.android.exoplayer2.util.ParsableByteArray;

public class ByteReader {
    public final ParsableByteArray data;

    public ByteReader(ParsableByteArray data) {
        this.data = data;
    }

    public void skipBytes(int count) {
        data.skipBytes(count);
    }

    public int readUnsignedByte() {
        return data.readUnsignedByte();
    }
}
