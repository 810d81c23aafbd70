// Stand-in for fastjson2's ObjectWriterProvider mixin table, used by TypeDispatcher (writing-side kinds).
package writers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AliasRegistry {
    /** Target class to its mixin class. */
    public final Map map = new ConcurrentHashMap();
}
