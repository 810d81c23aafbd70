// Stand-in for play-services' sign-in coordinator (zact), used by FutureRunnable (kind 3).
package app.player;

import java.util.Set;

import app.broker.ClientBroker;

/** The sign-in step of a connection: the context it reports to, its client and scopes. */
public class ServiceCallback {
    public CameraContext context;
    public ClientBroker client;
    public Set scopes;
}
