// Stand-in for fastjson2's ObjectReaderProvider mixin table, used by TypeDispatcher (kind 8).
package readers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReaderProvider {
    /** Target class to its mixin class. */
    public final Map typeMap = new ConcurrentHashMap();

    /** Records a class met for the first time that has a built-in mixin. */
    public void register(Class cls) {
        if (cls != null && "org.apache.commons.lang3.tuple.Triple".equals(cls.getName())) {
            typeMap.put(cls, reflection.TripleAlias.class);
        }
    }
}
