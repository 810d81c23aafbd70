/*
 * Dispatches clicks from the map-choice dialog to static handlers on its fragment, one listener
 * instance per button, each carrying the fragment and a fixed action code.
 */
package com.dalravik.shesheng.ui.dialog;

import android.view.View;

public final class MapSelectClickListener implements View.OnClickListener {
    public final int action;
    public final MapSelectDialogFragment fragment;

    public MapSelectClickListener(MapSelectDialogFragment mapSelectDialogFragment, int action) {
        this.action = action;
        this.fragment = mapSelectDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 go to onCancelClick, jumpAmap, jumpBaiduMap and jumpTencentMap; any other
        // code, such as 4 or -1, goes to jumpGoogleMap.
        switch (this.action) {
            case 0:
                MapSelectDialogFragment.onCancelClick(this.fragment, view);
                return;
            case 1:
                MapSelectDialogFragment.jumpAmap(this.fragment, view);
                return;
            case 2:
                MapSelectDialogFragment.jumpBaiduMap(this.fragment, view);
                return;
            case 3:
                MapSelectDialogFragment.jumpTencentMap(this.fragment, view);
                return;
            default:
                MapSelectDialogFragment.jumpGoogleMap(this.fragment, view);
                return;
        }
    }
}
