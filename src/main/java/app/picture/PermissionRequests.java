package app.picture;

import androidx.fragment.app.FragmentActivity;
import androidx.room.w_2;

/** Builds a PermissionX request for an activity: with(activity).t(permissions...). */
public final class PermissionRequests {
    private final FragmentActivity activity;

    private PermissionRequests(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequests with(FragmentActivity activity) {
        return new PermissionRequests(activity);
    }

    public w_2 t(String... permissions) {
        return w_2.of(activity, permissions);
    }
}
