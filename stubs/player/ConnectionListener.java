// Stand-in for play-services' connection callbacks type, used by TelemetryServiceClient.
package player;

public interface ConnectionListener {
}
