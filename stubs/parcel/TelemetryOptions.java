// Stand-in for play-services' TelemetryLoggingOptions, used by TelemetryServiceClient.
package parcel;

public class TelemetryOptions {
    /** The API name sent with each connect, or null. */
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
