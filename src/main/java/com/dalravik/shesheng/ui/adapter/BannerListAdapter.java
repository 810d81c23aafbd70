/*
 * Supplies pages for a banner carousel from a list of BannerData, inflating one image view per
 * page and loading each page's image with Glide. Clicks go through a listener stored both in the
 * library and in this class. That lets code outside the library's own page binding raise a page
 * click through clickHolder or clickBanner.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.response.BannerData;
import com.dalravik.shesheng.databinding.ItemBannerBinding;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;


public class BannerListAdapter extends BannerAdapter<BannerData, RecyclerView.ViewHolder> {
    /** The page click listener, kept here too because the library's field is private. */
    private OnBannerListener<BannerData> bannerListener;

    public BannerListAdapter(List<BannerData> mDatas) {
        super(mDatas);
    }

    @Override
    public void setOnBannerListener(OnBannerListener<BannerData> listener) {
        // Passing the listener up first keeps the library's own click handling working; the copy
        // kept here is the one clickBanner uses.
        super.setOnBannerListener(listener);
        bannerListener = listener;
    }

    /** Reports a page click to the listener, as the library's bound-page click does. */
    public void clickBanner(Object data, int position) {
        // With no listener set, the click is dropped silently.
        if (bannerListener != null) {
            bannerListener.OnBannerClick((BannerData) data, position);
        }
    }

    /** Reports a click on the holder's page: its real position and that page's data. */
    public void clickHolder(RecyclerView.ViewHolder holder) {
        // getRealPosition turns the holder's adapter position into an index into mDatas, since
        // banner adapter positions need not equal data indexes; that same index is what the
        // listener receives.
        int realPosition = getRealPosition(holder.getAdapterPosition());
        clickBanner(mDatas.get(realPosition), realPosition);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerData data, int position, int size) {
        BannerDataViewHolder bannerHolder = (BannerDataViewHolder) holder;

        // into on the same ImageView replaces any earlier request for it, so a recycled page does
        // not end up showing the image of the page it showed before.
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(holder.itemView).load(data.getImage());
        DrawableTransitionOptions requestOptions = new DrawableTransitionOptions();
        // With cross-fade disabled, the new image fades in without the drawable the view held
        // before fading out.
        requestOptions.transition(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false).build());
        requestBuilder.transition(requestOptions).into(bannerHolder.binding.ivBannerImage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself; parent is
        // still passed so the item layout's layout params are resolved against it.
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
