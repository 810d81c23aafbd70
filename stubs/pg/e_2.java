// Stand-in for Markwon's SpannableBuilder under its minified name (a = text, b = spans), used by com.selviro.ai.manager.CacheIndexStore.
package pg;

import java.util.ArrayDeque;

public class e_2 {
    public final StringBuilder a = new StringBuilder();
    public final ArrayDeque<c_2> b = new ArrayDeque<>();
}
