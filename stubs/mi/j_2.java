// Stand-in for okhttp's RealCall under its minified name (a = client, e = timeout, j = upgraded to socket, o = canceled, h = messageDone), used by com.selviro.ai.manager.CacheIndexStore (exchange role).
package mi;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class j_2 {
    public final OkHttpClient a;
    public final Timeout e = new Timeout();
    public boolean j;
    public boolean o;

    public j_2(OkHttpClient client) {
        this.a = client;
    }

    /** The exchange's request/response ended; hands back the failure, if any. */
    public IOException h(Object exchange, boolean requestDone, boolean responseDone, IOException failure) {
        return failure;
    }

    public static final class Timeout {
        public boolean exited;

        /** exit(): stops the call timeout. */
        public void j() {
            exited = true;
        }
    }
}
