// Stand-in for okhttp's RealConnection under its minified name, used by com.selviro.ai.manager.CacheIndexStore (exchange role).
package mi;

import java.io.IOException;
import java.net.Socket;

import okhttp3.OkHttpClient;
import okhttp3.Route;

public class l_2 {
    public Route b;
    public Socket d;
    public Object g;
    public xi.s_2 h_2;
    public xi.r_2 i_2;
    public boolean j;
    public int l;
    public int m;
    public int n;

    /** noNewExchanges */
    public synchronized void k() {
        j = true;
    }

    /** connectFailed: the library records the failed route in the client's route database. */
    public static void d(OkHttpClient client, Route failedRoute, IOException failure) {
    }
}
