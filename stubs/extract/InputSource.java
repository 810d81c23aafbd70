// Stand-in for ExoPlayer's ExtractorInput, used by PlayerHelper (kind 12).
package extract;

import java.io.IOException;

/** Input an extractor peeks and reads from. */
public interface InputSource {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
