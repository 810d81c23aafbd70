/*
 * Adds spacePx of empty space below every list item that has an adapter position, and sets the
 * first item's top offset to zero.
 */
package com.dalravik.shesheng.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public VerticalSpaceItemDecoration(int spacePx) {
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, get no offsets set here.
        if (position != RecyclerView.NO_POSITION) {
            // 底部统一加间距
            outRect.bottom = spacePx;

            // 第一个 item 不需要顶部间距，其余统一间距
            if (position == 0) {
                outRect.top = 0;
            }
        }
    }
}
