// Stand-in for play-services' ClientSettings type, used by TelemetryServiceClient.
package settings;

public class ClientSettings {
}
