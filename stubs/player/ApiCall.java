// Stand-in for play-services' TaskApiCall and its builder, used by TelemetryClient (sendData).
package player;

import com.google.android.gms.common.Feature;

public class ApiCall {
    public int callId;
    public Feature[] features;
    public boolean autoResolve = true;
    /** What runs against the connected client. */
    public Object runner;

    public ApiCall() {
    }

    /** The call the builder describes. */
    public ApiCall(ApiCall builder, Feature[] features, boolean autoResolve, int callId) {
        this.runner = builder.runner;
        this.features = features;
        this.autoResolve = autoResolve;
        this.callId = callId;
    }
}
