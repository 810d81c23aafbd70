// Stand-in for play-services' GmsClientSupervisor connection record (state 1 connected, 2 disconnected, 3 binding;
// the connections waiting on it), used by ClientSupervisorHandler.
package app.parcel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;

/**
 * One shared binding for a service key; it passes connect and disconnect events on to each
 * connection waiting in pending.
 */
public final class ConnectionState implements ServiceConnection {
    public final ClientSupervisor supervisor;
    public final ServiceKey key;
    /**
     * Waiting connections, each keyed by itself, so adding one twice keeps a single entry.
     */
    public final HashMap<ServiceConnection, ServiceConnection> pending = new HashMap<>();
    /**
     * Starts at 2 (disconnected); 1 is set only after a connect has been passed on.
     */
    public int state = 2;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public ConnectionState(ClientSupervisor supervisor, ServiceKey key) {
        this.supervisor = supervisor;
        this.key = key;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (supervisor.connections) {
            // Cancels the supervisor handler's queued what=1 message for this key before the
            // binder and name are stored.
            supervisor.handler.removeMessages(1, key);
            binder = service;
            componentName = name;
            // Each waiting connection gets the new binder under the map's lock; state turns to 1
            // only after all of them were told.
            for (ServiceConnection connection : pending.values()) {
                connection.onServiceConnected(name, service);
            }
            state = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (supervisor.connections) {
            supervisor.handler.removeMessages(1, key);
            // On disconnect the binder is cleared, the name is taken from the event, and state
            // returns to 2 after the waiting connections hear it.
            binder = null;
            componentName = name;
            for (ServiceConnection connection : pending.values()) {
                connection.onServiceDisconnected(name);
            }
            state = 2;
        }
    }
}
