// Stand-in for ExoPlayer's ReusableBufferedOutputStream under its minified name (a = reset to a new stream), used by com.selviro.ai.manager.CacheIndexStore.
package t8;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public class o_2 extends BufferedOutputStream {
    public o_2(OutputStream out) {
        super(out);
    }

    public void a(OutputStream out) {
        this.out = out;
        this.count = 0;
    }
}
