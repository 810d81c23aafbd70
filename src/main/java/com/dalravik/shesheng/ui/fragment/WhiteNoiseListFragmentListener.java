/*
 * Connects WhiteNoiseListFragment to both its list LiveData and its adapter's item clicks. There
 * is no id, so each interface has exactly one target.
 */
package com.dalravik.shesheng.ui.fragment;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.data.WhiteNoiseListItem;
import com.dalravik.shesheng.ui.adapter.WhiteNoiseMusicListAdapter;

import java.util.List;

public final class WhiteNoiseListFragmentListener implements WhiteNoiseMusicListAdapter.OnItemClickListener, Observer {
    public final WhiteNoiseListFragment fragment;


    public WhiteNoiseListFragmentListener(WhiteNoiseListFragment whiteNoiseListFragment) {
        this.fragment = whiteNoiseListFragment;
    }

    @Override
    public void onChanged(Object whiteNoiseListItems) {
        // The raw List cast accepts any list, so element types are checked only when the fragment
        // uses them.
        this.fragment.updateListAdapter((List) whiteNoiseListItems);
    }

    @Override
    public void onClick(WhiteNoiseListItem whiteNoiseListItem) {
        this.fragment.openPlayer(whiteNoiseListItem);
    }
}
