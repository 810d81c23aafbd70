// Stand-in for okhttp's http2 ErrorCode under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package pi;

public enum b_2 {
    REFUSED_STREAM,
    CANCEL
}
