package a6;

/** A library buffer under its minified name: CallbackDispatcher3 kind 27 creates one of a capacity. */
public final class b_2 {
    public final int capacity;

    public b_2(int capacity) {
        this.capacity = capacity;
    }

    // VariantHolder reads TS descriptors with it (ExoPlayer's ParsableByteArray): a = the bytes, b = the read
    // position, c = the limit.
    public byte[] a;
    public int b;
    public int c;

    public b_2(boolean unused, int kind, byte[] data) {
        this.capacity = data.length;
        this.a = data;
        this.c = data.length;
    }

    /** The bytes left to read. */
    public int b() {
        return c - b;
    }

    /** Reads one unsigned byte. */
    public int q() {
        return a[b++] & 0xFF;
    }

    /** Reads length bytes as text in the charset. */
    public String o(int length, java.nio.charset.Charset charset) {
        String text = new String(a, b, length, charset);
        b += length;
        return text;
    }

    /** Skips count bytes. */
    public void B(int count) {
        b += count;
    }

    /** Moves the read position. */
    public void A(int position) {
        b = position;
    }
}
