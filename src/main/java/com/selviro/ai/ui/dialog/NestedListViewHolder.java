package com.selviro.ai.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// View holder for nested list views in viewpager.
public final class NestedListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Wraps the full-size RecyclerView that TabPagerAdapter builds for each page.
     */
    public NestedListViewHolder(View view) {
        super(view);
    }
}
