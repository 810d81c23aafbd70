// Stand-in for play-services' GmsClientSupervisor connection key (the service's package and action), used by
// ClientSupervisorHandler.
package app.parcel;

import java.util.Objects;

public final class ServiceKey {
    public final String packageName;
    public final String action;

    public ServiceKey(String packageName, String action) {
        this.packageName = packageName;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceKey && Objects.equals(packageName, ((ServiceKey) other).packageName)
                && Objects.equals(action, ((ServiceKey) other).action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, action);
    }

    @Override
    public String toString() {
        // With no action, the play-services key gives its flattened component name, not a package
        // name.
        return action == null ? String.valueOf(packageName) : action;
    }
}
