// Stand-in for Glide's DefaultImageHeaderParser.Reader under its minified name (B reads bytes, o a 16-bit value,
// x one byte, skip skips), used by VariantHolder.
package n5;

import java.io.IOException;

public interface k_2 {
    int B(int length, byte[] buffer) throws IOException;

    int o() throws IOException;

    long skip(long count) throws IOException;

    short x() throws IOException;
}
