// Stand-in for okhttp's StreamResetException under its minified name (a = error code), used by com.selviro.ai.manager.CacheIndexStore.
package pi;

import java.io.IOException;

public class c0_2 extends IOException {
    public final b_2 a;

    public c0_2(b_2 errorCode) {
        super("stream was reset: " + errorCode);
        this.a = errorCode;
    }
}
