// Stand-in for okio's BufferedSource under its minified name, used by com.selviro.ai.manager.CacheIndexStore only as a type.
package xi;

public interface s_2 extends okio.BufferedSource {
}
