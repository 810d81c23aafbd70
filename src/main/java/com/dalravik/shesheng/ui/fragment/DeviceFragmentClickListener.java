/*
 * Sends clicks from the device screen to DeviceFragment handlers. Each view gets its own instance,
 * whose actionId chooses the handler.
 */
package com.dalravik.shesheng.ui.fragment;

import android.view.View;

public final class DeviceFragmentClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 8 each map to one named handler. Id 9, and any other value including negatives,
     * reaches playOrPauseClick through the default branch.
     */
    public final int actionId;
    public final DeviceFragment fragment;

    public DeviceFragmentClickListener(DeviceFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The ids follow the order initListener registers the handlers in.
        switch (this.actionId) {
            case 0:
                this.fragment.backClick(view);
                break;
            case 1:
                this.fragment.deviceSettingsClick(view);
                break;
            case 2:
                this.fragment.eqSettingsClick(view);
                break;
            case 3:
                this.fragment.ancClick(view);
                break;
            case 4:
                this.fragment.ancOffClick(view);
                break;
            case 5:
                this.fragment.ancPassClick(view);
                break;
            case 6:
                this.fragment.modeSwitchClick(view);
                break;
            case 7:
                this.fragment.previousSongClick(view);
                break;
            case 8:
                this.fragment.nextSongClick(view);
                break;
            // Default also catches ids outside 0 to 8, so an unexpected id calls playOrPauseClick
            // instead of failing.
            default:
                this.fragment.playOrPauseClick(view);
                break;
        }
    }
}
