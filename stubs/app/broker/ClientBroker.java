// Stand-in for play-services' Api.Client, used by FutureRunnable (kinds 1, 3).
package app.broker;

import java.util.Set;

import app.parcel.AccountAccessor;

/** A client of a Google Play services API. */
public interface ClientBroker {
    boolean requiresSignIn();

    void connect(AccountAccessor accountAccessor, Set scopes);

    Set getScopes();

    void disconnect(String reason);

    void disconnect();
}
