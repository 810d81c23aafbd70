// Stand-in for okhttp's ConnectionShutdownException under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package pi;

import java.io.IOException;

public class a_2 extends IOException {
}
