// Stand-in for play-services' telemetry feature list, used by TelemetryClient and TelemetryServiceClient.
package service;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] features = {feature};
}
