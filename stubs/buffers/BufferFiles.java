// Stand-in for Glide's ByteBufferUtil file writing, used by app.config.AppConfig (GIF encoder role).
package buffers;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferFiles {
    private BufferFiles() {
    }

    public static void write(ByteBuffer buffer, File file) throws IOException {
        ByteBufferUtil.toFile(buffer, file);
    }
}
