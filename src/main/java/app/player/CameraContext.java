package app.player;

/**
 * The context a camera / sign-in client step runs in (CallbackAdapter kind 26 takes one; its
 * other members are the ones app.concurrent.FutureRunnable reads).
 */
public class CameraContext {
    /** The API client (an app.broker.ClientBroker). */
    public Object client;
    /** The listener table (an app.player.ListenerMap) and this client's key in it. */
    public Object listeners;
    public Object key;
    public boolean connected;
    /** The signed-in account (an app.parcel.AccountAccessor) and its scopes (a Set). */
    public Object account;
    public Object scopes;

    /** Reports a failed connection to the listener registered under key. */
    public void fail(com.google.android.gms.common.ConnectionResult result) {
        connected = false;
        ListenerMap map = (ListenerMap) listeners;
        ClientListener listener = map == null ? null : (ClientListener) map.clientListeners.get(key);
        if (listener != null) {
            listener.onFailure(result, null);
        }
    }
}
