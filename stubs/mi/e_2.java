// Stand-in for okhttp's ExchangeFinder under its minified name (c = trackFailure), used by com.selviro.ai.manager.CacheIndexStore.
package mi;

import java.io.IOException;

public class e_2 {
    public int failureCount;
    public IOException lastFailure;

    public void c(IOException failure) {
        failureCount++;
        lastFailure = failure;
    }
}
