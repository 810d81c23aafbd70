// Stand-in for Markwon's visitor factory under its minified name (a = node visitors), used by com.selviro.ai.manager.CacheIndexStore.
package ac;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
