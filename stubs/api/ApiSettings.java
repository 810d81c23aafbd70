// Stand-in for play-services' GoogleApi.Settings type, used by TelemetryClient.
package api;

public class ApiSettings {
}
