// Stand-in for commonmark's inline parser factory under its minified name, used by com.selviro.ai.manager.CacheIndexStore only as a type.
package bc;

public class b_2 {
}
