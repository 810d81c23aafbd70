/*
 * Handles two message codes for a ClientSupervisor's connections, looked up by ServiceKey. Code 1
 * reports a connection still in state 3 as disconnected after logging a timeout. Code 0 unbinds a
 * bound connection that has nothing pending and drops it from the map. Both cases hold the
 * connections lock for the whole lookup and change. Any other code returns false, which lets the
 * Handler process the message itself.
 */
package app.parcel;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ClientSupervisorHandler implements Handler.Callback {
    public final ClientSupervisor supervisor;

    public ClientSupervisorHandler(final ClientSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                synchronized (supervisor.connections) {
                    final ServiceKey key = (ServiceKey) msg.obj;
                    final ConnectionState state = supervisor.connections.get(key);
                    if (state != null && state.state == 3) {
                        // The new Exception is passed only to put a stack trace in the log.
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + key, new Exception());
                        // Without a reported component, fall back to a placeholder one built from the package name.
                        ComponentName cn = state.componentName;
                        if (cn == null) {
                            final String packageName = key.packageName;
                            PasswordPreviewListener.checkPackage(packageName);
                            cn = new ComponentName(packageName, "unknown");
                        }
                        state.onServiceDisconnected(cn);
                    }
                    return true;
                }
            case 0:
                synchronized (supervisor.connections) {
                    final ServiceKey key = (ServiceKey) msg.obj;
                    final ConnectionState state = supervisor.connections.get(key);
                    if (state != null && state.pending.isEmpty()) {
                        // Removing queued code-1 messages for this key first keeps a later timeout
                        // from acting on a connection unbound here.
                        if (state.bound) {
                            state.supervisor.handler.removeMessages(1, state.key);
                            final ClientSupervisor s = state.supervisor;
                            s.connectionPool.unbind(s.context, state);
                            state.bound = false;
                            state.state = 2;
                        }
                        // The entry is removed even if it was never bound, but only once nothing
                        // is pending.
                        supervisor.connections.remove(key);
                    }
                    return true;
                }
            default:
                break;
        }
        return false;
    }
}
