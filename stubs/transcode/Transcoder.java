// Stand-in for Glide's ResourceTranscoder, used by PlayerHelper (kind 14).
package transcode;

import options.DecodeOptions;
import resource.HeldResource;

/** Turns one resource into another. */
public interface Transcoder {
    HeldResource compressBitmap(HeldResource toCompress, DecodeOptions options);
}
