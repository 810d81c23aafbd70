// Stand-in for okhttp's ExchangeCodec under its minified name (e = readResponseHeaders), used by com.selviro.ai.manager.CacheIndexStore.
package ni;

public interface d_2 {
    mi.l_2 getConnection();

    f_2 e(boolean expectContinue);
}
