package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.response.BannerData;
import com.dalravik.shesheng.databinding.ItemBannerBinding;
import com.bumptech.glide.k_2;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import p5.d_2;

/**
 * Adapter for the banner carousel. Each page shows the image of one BannerData.
 */
public class BannerListAdapter extends BannerAdapter<BannerData, RecyclerView.ViewHolder> {
    public BannerListAdapter(List<BannerData> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerData data, int position, int size) {
        // onCreateHolder always returns a BannerDataViewHolder, so this cast holds for every bound
        // page.
        BannerDataViewHolder bannerHolder = (BannerDataViewHolder) holder;

        k_2 requestBuilder = com.bumptech.glide.b_2.d(holder.itemView).i(data.getImage());
        d_2 requestOptions = new d_2();
        requestOptions.a = new y5.a_2(false);
        requestBuilder.w(requestOptions).t(bannerHolder.binding.ivBannerImage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view itself. Attaching it
        // here would make it fail when the view is added a second time.
        ItemBannerBinding binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.getContext()),
                                                                  parent,
                                                                  false);
        return new BannerDataViewHolder(binding);
    }

    public static class BannerDataViewHolder extends RecyclerView.ViewHolder {
        ItemBannerBinding binding;

        public BannerDataViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
