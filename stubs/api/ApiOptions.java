// Stand-in for play-services' Api.ApiOptions type, used by TelemetryClient.
package api;

public interface ApiOptions {
}
