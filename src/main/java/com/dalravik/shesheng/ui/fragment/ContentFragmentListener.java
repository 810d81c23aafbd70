/*
 * Routes content-screen callbacks to ContentFragment: banner clicks, product and FAQ item clicks,
 * and LiveData updates. One instance observes one stream, and callbackId picks which of the
 * fragment's update methods receives the emitted list.
 */
package com.dalravik.shesheng.ui.fragment;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.data.response.BannerData;
import com.dalravik.shesheng.data.response.ProductInfo;
import com.dalravik.shesheng.data.response.QuestionData;
import com.dalravik.shesheng.ui.adapter.FaqListAdapter;
import com.dalravik.shesheng.ui.adapter.ProductInfoListAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public final class ContentFragmentListener implements OnBannerListener, Observer,
        ProductInfoListAdapter.OnItemClickListener, FaqListAdapter.OnItemClickListener {
    /**
     * Fixed at construction. The ids are 1 for products, 2 for videos and 3 for questions, while 0
     * and any other value fall to the banner update.
     */
    public final int callbackId;
    public final ContentFragment fragment;

    public ContentFragmentListener(ContentFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(Object obj, int i2) {
        // The banner library passes the item as Object, so it is cast here, and a non-BannerData
        // item throws ClassCastException.
        this.fragment.openBanner((BannerData) obj, i2);
    }

    @Override
    public void onChanged(Object obj) {
        // The raw List cast accepts any list, so element types are checked only inside the
        // fragment's update method. The id must match the stream being observed.
        switch (this.callbackId) {
            default:
                this.fragment.updateBannerUI((List) obj);
                break;
            case 1:
                this.fragment.updateProductInfoUI((List) obj);
                break;
            case 2:
                this.fragment.updateVideoUI((List) obj);
                break;
            case 3:
                this.fragment.updateQuestionUI((List) obj);
                break;
        }
    }

    @Override
    public void onClick(ProductInfo productInfo) {
        this.fragment.onProductClick(productInfo);
    }

    @Override
    public void onClick(QuestionData questionData) {
        this.fragment.onQuestionClick(questionData);
    }
}
