/*
 * Serves ViewPager2 pages from the given list: the page count is the list size, and page n is the
 * fragment at index n, returned as that same instance rather than a new one.
 */
package com.dalravik.shesheng.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages from a fixed list of fragments, one page per fragment in list order.
 */
public class FragmentListAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public FragmentListAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // Read on each call, so the count follows the list's current size.
        return fragmentList.size();
    }
}
