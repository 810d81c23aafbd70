// Stand-in for play-services' ApiKey, used by FutureRunnable (kind 1).
package app.player;

/** The key an API's connection listener is registered under. */
public interface ListenerKey {
}
