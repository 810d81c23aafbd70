// Stand-in for ExoPlayer's AtomicFile.AtomicFileOutputStream under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package t8;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class a_2 extends OutputStream {
    private final FileOutputStream out;
    private boolean closed;

    public a_2(FileOutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        flush();
        try {
            out.getFD().sync();
        } catch (IOException e) {
            // syncing is best effort, as in the library
        }
        out.close();
    }
}
