// Stand-in for play-services' Api.ClientKey, used by TelemetryClient (its API).
package contract;

public class FileContract {
}
