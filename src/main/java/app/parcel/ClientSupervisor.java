// Stand-in for play-services' GmsClientSupervisor (the shared service connections by key), used by
// ClientSupervisorHandler.
package app.parcel;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class ClientSupervisor {
    /**
     * Connection records by service key; ConnectionState locks this map while it changes a record
     * and tells its waiting connections.
     */
    public final HashMap<ServiceKey, ConnectionState> connections = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final ConnectionPool connectionPool = new ConnectionPool();

    public ClientSupervisor(Context context, Looper looper) {
        // Keeps the application context rather than the caller's context, so an activity passed in
        // is not held.
        this.context = context.getApplicationContext();
        // ClientSupervisorHandler handles messages on the given looper; ConnectionState removes
        // what=1 messages for its key when its service connects or disconnects.
        this.handler = new Handler(looper, new ClientSupervisorHandler(this));
    }

    /** Unbinds service connections. */
    public static final class ConnectionPool {
        public void unbind(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
