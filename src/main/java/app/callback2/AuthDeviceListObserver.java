/*
 * Keeps the device list screen in step with observed data. Each new list goes to the adapter, and
 * the empty placeholder is shown only when the list has no items.
 */
package app.callback2;

import androidx.lifecycle.Observer;

import databinding.AuthDeviceListBinding;
import com.selviro.ai.ui.AuthDeviceListActivity;

import java.util.List;

public final class AuthDeviceListObserver implements Observer {

    public final AuthDeviceListActivity activity;

    @Override
    public void onChanged(Object obj) {
        List authDevices = (List) obj;
        AuthDeviceListActivity activity = this.activity;
        activity.deviceAdapter.submitList(authDevices);
        AuthDeviceListBinding viewBinding = (AuthDeviceListBinding) activity.viewBinding;
        // 0 is View.VISIBLE and 8 is View.GONE. A null value would throw here, so the observed
        // data must be a non-null List.
        int i = authDevices.isEmpty() ? 0 : 8;
        viewBinding.emptyView.setVisibility(i);
    }

    public AuthDeviceListObserver(AuthDeviceListActivity activity) {
        this.activity = activity;
    }

}
