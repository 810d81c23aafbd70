// Stand-in for play-services' IObjectWrapper as a BitmapDescriptor holds it (a handle on a remote object), used by
// CallbackDispatcher (kind 8).
package app.source;

public interface DataSource {
}
