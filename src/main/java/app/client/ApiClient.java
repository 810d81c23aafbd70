package app.client;

/**
 * A connected API client as the player's task runnable (kind 1) sees it: it can be told to disconnect
 * with a reason.
 */
public class ApiClient {
    public String disconnectReason;
    public boolean connected;

    public void disconnect(String reason) {
        this.disconnectReason = reason;
        this.connected = false;
    }
}
