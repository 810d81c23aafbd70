package app.player;

import java.util.HashSet;

/**
 * Network change receiver state (TaskRunnable kind 20): a the last network type (see there),
 * b the registered listeners.
 */
public class NetworkUtils$NetworkChangedReceiver {
    public int a = -1;
    public final HashSet b = new HashSet();
}
