// Stand-in for a minified Kotlin/R8 helper that builds the exception for an unexpected element, used by com.selviro.ai.manager.CacheIndexStore.
package s2;

import java.util.Iterator;

public final class i {
    private i() {
    }

    public static RuntimeException f(Iterator it) {
        return new UnsupportedOperationException("unexpected post processor: " + it.next());
    }
}
