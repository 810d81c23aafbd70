/*
 * Forwards clicks in the device dialog to static handlers on its fragment, passing the stored
 * fragment along with the view; the action code is fixed per instance.
 */
package com.dalravik.shesheng.ui.dialog;

import android.view.View;

public final class DeviceClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceDialogFragment fragment;

    public DeviceClickListener(DeviceDialogFragment deviceDialogFragment, int action) {
        this.action = action;
        this.fragment = deviceDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 cancels; any other code goes to onConnectClick.
        switch (this.action) {
            case 0:
                DeviceDialogFragment.onCancelClick(this.fragment, view);
                return;
            default:
                DeviceDialogFragment.onConnectClick(this.fragment, view);
                return;
        }
    }
}
