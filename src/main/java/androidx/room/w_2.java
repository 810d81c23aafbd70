package androidx.room;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A runtime-permission request being built (VariantHolder.buildPermissionRequest fills it; the
 * screens' PermissionRequests.with(activity).t(permissions) gives one): b = the activity,
 * c = the regular permissions, d = the special ones (background location, notifications...).
 * e(callback) runs it through PermissionX and answers the callback. The other fields are the
 * request's bookkeeping sets, kept for the callers that fill them.
 */
public final class w_2 {
    public int a = -1;
    public FragmentActivity b;
    public Set c = new LinkedHashSet();
    public Set d = new LinkedHashSet();
    public Set e = new LinkedHashSet();
    public Set f = new LinkedHashSet();
    public Set g = new LinkedHashSet();
    public Set h_2 = new LinkedHashSet();
    public Set i = new LinkedHashSet();
    public Set j = new LinkedHashSet();

    public w_2() {
    }

    /** A request for the given permissions of the activity, all taken as regular ones. */
    public static w_2 of(FragmentActivity activity, String... permissions) {
        w_2 request = new w_2();
        request.b = activity;
        request.c.addAll(Arrays.asList(permissions));
        return request;
    }

    @SuppressWarnings("unchecked")
    public void e(RequestCallback callback) {
        new PermissionBuilder(b, null, (Set<String>) c, (Set<String>) d).request(callback);
    }
}
