package com.dalravik.shesheng.ui.fragment;

import android.view.View;

/**
 * One listener per button; actionId 0 to 8 maps, in switch order, to onBackClick through
 * onMoreClick.
 */
public final class DeviceFragmentClickListener implements View.OnClickListener {
    public final int actionId;
    public final DeviceFragment fragment;

    public DeviceFragmentClickListener(DeviceFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                DeviceFragment.onBackClick(this.fragment, view);
                break;
            case 1:
                DeviceFragment.onRenameClick(this.fragment, view);
                break;
            case 2:
                DeviceFragment.onAncClick(this.fragment, view);
                break;
            case 3:
                DeviceFragment.onWorkModeClick(this.fragment, view);
                break;
            case 4:
                DeviceFragment.onWhiteNoiseClick(this.fragment, view);
                break;
            case 5:
                DeviceFragment.onEqClick(this.fragment, view);
                break;
            case 6:
                DeviceFragment.onFindDeviceClick(this.fragment, view);
                break;
            case 7:
                DeviceFragment.onUpgradeClick(this.fragment, view);
                break;
            case 8:
                DeviceFragment.onMoreClick(this.fragment, view);
                break;
            // Every id from 9 up, and any negative id, falls through to key settings, so adding a
            // case must not reuse such an id.
            default:
                DeviceFragment.onKeySettingsClick(this.fragment, view);
                break;
        }
    }
}
