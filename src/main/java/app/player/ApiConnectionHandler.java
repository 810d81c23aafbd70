package app.player;

import app.client.ApiClient;

/**
 * Connection state of one API client (TaskRunnable kinds 0 and 1).
 */
public class ApiConnectionHandler {
    public final ApiClient client;

    public ApiConnectionHandler(ApiClient client) {
        this.client = client;
    }

    public void handleConnected() {
        client.connected = true;
    }
}
