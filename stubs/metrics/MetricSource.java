// Stand-in for a library request sink, used by app.config.AppConfig (submit is unsupported there).
package metrics;

import profiles.CallRequest;

public interface MetricSource {
    void submit(CallRequest request);
}
