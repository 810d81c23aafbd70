/*
 * Routes a click to one of two adapters, chosen by an integer mode. Mode 0 sends the preset item
 * and position to EqPresetListAdapter.handleItemClick, and any other mode sends the data and
 * position to BannerListAdapter.clickBanner.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.EqPresetItem;
import com.youth.banner.adapter.BannerAdapter;

/** Item click listener shared by the EQ preset list and the banner; mode selects the adapter. */
public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object data;
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object data, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter and data are cast only here, so a listener built with a mode that does not
        // match the adapter's real class throws ClassCastException on its first click.
        switch (this.mode) {
            case 0:
                ((EqPresetListAdapter) this.adapter).handleItemClick((EqPresetItem) this.data, this.position, view);
                return;
            default:
                ((BannerListAdapter) this.adapter).clickBanner(this.data, this.position);
                return;
        }
    }
}
