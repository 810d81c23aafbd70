package app.player;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the listener told when a connection fails (TaskRunnable kind 2).
 */
public class ConnectionCoordinator {
    public GoogleApiClient.OnConnectionFailedListener callback;
}
