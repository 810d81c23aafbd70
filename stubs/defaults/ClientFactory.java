// Stand-in for play-services' Api.AbstractClientBuilder (kind 2: the telemetry client), used by TelemetryClient.
package defaults;

public class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
