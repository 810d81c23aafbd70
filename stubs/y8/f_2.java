// Stand-in for Markwon's block handler under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package y8;

public class f_2 {
}
