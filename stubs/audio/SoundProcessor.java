// Stand-in for ExoPlayer's AudioProcessor, used by PlayerHelper.
package audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** One stage of the audio processor chain. */
public interface SoundProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
