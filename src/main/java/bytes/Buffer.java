package bytes;

/** A growable byte buffer over okio's Buffer; size is the number of readable bytes. */
public final class Buffer {
    private final okio.Buffer buffer = new okio.Buffer();
    public long size;

    public Buffer writeByte(int b) {
        buffer.writeByte(b);
        size = buffer.size();
        return this;
    }

    public Buffer writeUtf8(String string) {
        buffer.writeUtf8(string);
        size = buffer.size();
        return this;
    }

    /** Writes string's characters from beginIndex up to endIndex as UTF-8. */
    public Buffer writeSubstring(int beginIndex, int endIndex, String string) {
        buffer.writeUtf8(string, beginIndex, endIndex);
        size = buffer.size();
        return this;
    }

    public byte readByte() throws java.io.EOFException {
        byte b = buffer.readByte();
        size = buffer.size();
        return b;
    }

    public ByteString readByteString(long byteCount) throws java.io.EOFException {
        ByteString result = new ByteString(buffer.readByteString(byteCount));
        size = buffer.size();
        return result;
    }
}
