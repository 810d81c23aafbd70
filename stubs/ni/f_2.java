// Stand-in for okhttp's Response.Builder with its exchange slot (m), used by com.selviro.ai.manager.CacheIndexStore.
package ni;

import okhttp3.Response;

public class f_2 extends Response.Builder {
    public Object m;
}
