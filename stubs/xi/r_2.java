// Stand-in for okio's BufferedSink under its minified name, used by com.selviro.ai.manager.CacheIndexStore only as a type.
package xi;

public interface r_2 extends okio.BufferedSink {
}
