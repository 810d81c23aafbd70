// Stand-in for com.hjq.permissions.OnPermissionCallback (the getActivity XXPermissions library, not served by
// a registry): told which permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
