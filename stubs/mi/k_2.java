// Stand-in for okhttp's RealWebSocket.Streams of an exchange under its minified name, used by com.selviro.ai.manager.CacheIndexStore (openStream).
package mi;

import java.io.Closeable;
import java.io.IOException;

public class k_2 implements Closeable {
    public final xi.s_2 source;
    public final xi.r_2 sink;
    /** The exchange (com.selviro.ai.manager.CacheIndexStore in its exchange role). */
    public final Object exchange;

    public k_2(xi.s_2 source, xi.r_2 sink, Object exchange) {
        this.source = source;
        this.sink = sink;
        this.exchange = exchange;
    }

    /** The web socket is done with the exchange's streams: both are closed. */
    @Override
    public void close() throws IOException {
        try {
            source.close();
        } finally {
            sink.close();
        }
    }
}
