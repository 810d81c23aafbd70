/*
 * Supplies the two pages of the picker's ViewPager2, each a vertical RecyclerView that borrows its
 * list adapter from the owning TemplatePickerDialog.
 */
package com.selviro.ai.ui.dialog;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Page adapter that switches between nested list views.
public final class TabPagerAdapter extends RecyclerView.Adapter {

    public final TemplatePickerDialog dialog;

    public TabPagerAdapter(TemplatePickerDialog baseDialogFragment) {
        super();
        this.dialog = baseDialogFragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two pages to match firstAdapter and secondAdapter; since every position other
        // than 0 binds secondAdapter, a larger count would repeat the second list.
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerView recyclerView = (RecyclerView) viewHolder.itemView;
        TemplatePickerDialog baseDialogFragment = this.dialog;
        if (position == 0) {
            recyclerView.setAdapter(baseDialogFragment.firstAdapter);
        } else {
            recyclerView.setAdapter(baseDialogFragment.secondAdapter);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView recyclerView = new RecyclerView(viewGroup.getContext());
        // ViewPager2 requires each page to match its parent in both directions and rejects pages
        // that do not, so both sizes are -1 (MATCH_PARENT).
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        viewGroup.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 1, false));
        return new NestedListViewHolder(recyclerView);
    }
}
