package ed;

import com.hjq.permissions.OnPermissionCallback;

/** The answer of a runtime permission request, under the name the screens implement. */
public interface f_2 extends OnPermissionCallback {
}
