// Stand-in for play-services' GoogleApiManager connection listener (zabq), used by FutureRunnable (kind 1).
package app.player;

import com.google.android.gms.common.ConnectionResult;

/** Told when a client's connection fails. */
public interface ClientListener {
    void onFailure(ConnectionResult result, Exception exception);
}
