package app.dispatch;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.XXPermissions;

/**
 * Two small helpers the minifier merged under one name:
 * a view-model lookup over a ViewModelProvider (A = get by key), made by a0.f_2.e, and a runtime
 * permission request (ctor with a Context, G = permissions to ask, J = ask and answer the
 * callback, C = are they all granted).
 */
public class x_2 {
    private final ViewModelProvider provider;
    private final XXPermissions permissions;

    public x_2(ViewModelProvider provider) {
        this.provider = provider;
        this.permissions = null;
    }

    public x_2(Context context) {
        this.provider = null;
        this.permissions = XXPermissions.with(context);
    }

    /** The view model of that class stored under key (made by the provider's factory if absent). */
    public ViewModel A(ph.d_2 modelClass, String key) {
        return provider.get(key, (Class<ViewModel>) modelClass.a);
    }

    public x_2 G(String... names) {
        permissions.permission(names);
        return this;
    }

    public void J(ed.f_2 callback) {
        permissions.request(callback);
    }

    public static boolean C(Context context, String... names) {
        return XXPermissions.isGranted(context, names);
    }
}
