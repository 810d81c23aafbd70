/*
 * Builds a content page with four sections, a banner carousel, a featured video, up to four
 * products and up to six questions, each fed by its own LiveData in a ContentViewModel scoped to
 * the activity. initListener attaches handlers to the adapters that initView creates, so initView
 * has to run first. onResume asks the view model for all four lists each time, and each observer
 * redraws only its own section. Taps open a video player, a list screen, or a web page for the
 * tapped item.
 */
package com.dalravik.shesheng.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.response.BannerData;
import com.dalravik.shesheng.data.response.ProductInfo;
import com.dalravik.shesheng.data.response.QuestionData;
import com.dalravik.shesheng.data.response.VideoData;
import com.dalravik.shesheng.databinding.FragmentContentBinding;
import com.dalravik.shesheng.ui.FaqListActivity;
import com.dalravik.shesheng.ui.ProductInfoListActivity;
import com.dalravik.shesheng.ui.VideoListActivity;
import com.dalravik.shesheng.ui.adapter.BannerListAdapter;
import com.dalravik.shesheng.ui.adapter.FaqListAdapter;
import com.dalravik.shesheng.ui.adapter.ProductInfoListAdapter;
import com.dalravik.shesheng.ui.base.BaseFragment;
import com.dalravik.shesheng.util.AppUtil;
import com.dalravik.shesheng.viewmodel.ContentViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import app.picture.ActivityNavigator;
import app.picture.DensityUtils;

public class ContentFragment extends BaseFragment<FragmentContentBinding> {

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared by fragments of the same
     * activity and outlives this fragment's view.
     */
    private ContentViewModel viewModel;
    private FaqListAdapter faqListAdapter;
    private ProductInfoListAdapter productInfoListAdapter;


    @Override
    public FragmentContentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        // With the fragment as lifecycle owner, updates reach these handlers only while the
        // fragment is at least started.
        viewModel = new ViewModelProvider(this.requireActivity()).get(ContentViewModel.class);
        viewModel.getBannerListLiveData().observe(this, this::updateBannerUI);
        viewModel.getVideoListLiveData().observe(this, this::updateVideoUI);
        viewModel.getQuestionListLiveData().observe(this, this::updateQuestionUI);
        viewModel.getProductListLiveData().observe(this, this::updateProductInfoUI);
    }

    @Override
    public void initListener() {
        binding.ivVideo.setOnClickListener(this::onVideoImageClick);
        binding.llVideoGuide.setOnClickListener(this::onVideoGuideClick);
        // Both adapters are created in initView; if this ran before it, these calls would hit
        // null.
        productInfoListAdapter.setOnItemClickListener(this::onProductClick);
        binding.llProductDesc.setOnClickListener(this::onProductMoreClick);
        faqListAdapter.setOnItemClickListener(this::onQuestionClick);
        binding.llFaq.setOnClickListener(this::onFaqMoreClick);
    }

    @Override
    public void initView() {
        binding.rvProductList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        productInfoListAdapter = new ProductInfoListAdapter();
        binding.rvProductList.setAdapter(productInfoListAdapter);

        binding.rvFaqList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        faqListAdapter = new FaqListAdapter();
        binding.rvFaqList.setAdapter(faqListAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches all four sections on every resume, so returning from a list or web screen
        // refreshes the page.
        viewModel.getBannerData();
        viewModel.getVideoList();
        viewModel.getProductList();
        viewModel.getQuestionList();
    }

    private void jumpVideo() {
        // Reads the cached video list; before the first emission, or when the list is empty, the
        // click does nothing.
        final List<VideoData> videoDataList = viewModel.getVideoListLiveData().getValue();
        if (videoDataList == null || videoDataList.isEmpty()) return;
        VideoData videoData = videoDataList.get(0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Asks the system for an app that can view the first video's path as MP4.
        intent.setDataAndType(Uri.parse(videoData.getFilePath()), "video/mp4");
        startActivity(intent);
    }

    void onVideoImageClick(View v) {
        jumpVideo();
    }

    void onVideoGuideClick(View view) {
        ActivityNavigator.open(requireContext(), VideoListActivity.class);
    }

    void onProductClick(ProductInfo productInfo) {
        AppUtil.jumpInnerWeb(requireContext(), productInfo.getName(), productInfo.getInstructionsPage());
    }

    void onProductMoreClick(View view) {
        ActivityNavigator.open(requireContext(), ProductInfoListActivity.class);
    }

    void onQuestionClick(QuestionData data) {
        AppUtil.jumpInnerWeb(requireContext(), data.getQuestion(), data.getQuestionPage());
    }

    void onFaqMoreClick(View view) {
        ActivityNavigator.open(requireContext(), FaqListActivity.class);
    }

    /**
     * Uses jumpWebBrowser with only the URL, whereas product and question taps use jumpInnerWeb
     * and also pass a title.
     */
    void openBanner(BannerData bannerData, int position) {
        AppUtil.jumpWebBrowser(requireContext(), bannerData.getUrl());
    }

    void updateVideoUI(List<VideoData> videoList) {
        // A null or empty list hides the video image, so onVideoImageClick cannot be triggered.
        if (videoList == null || videoList.isEmpty()) {
            binding.ivVideo.setVisibility(View.GONE);
            return;
        }
        binding.ivVideo.setVisibility(View.VISIBLE);
        VideoData video = videoList.get(0);
        RequestBuilder<Drawable> imgRequest = Glide.with(this).load(video.getImage());
        RoundedCorners roundTransform = new RoundedCorners(DensityUtils.dpToPx(requireContext(), 12.0f));
        imgRequest.apply(new RequestOptions().transform(roundTransform)).into(binding.ivVideo);

    }

    void updateQuestionUI(List<QuestionData> faqDataList) {
        // A null or empty list returns early and leaves the previously shown questions on screen.
        if (faqDataList == null || faqDataList.isEmpty()) return;
        // subList is a view capped at six: 10 questions show the first 6, and 3 questions show all
        // 3.
        List<QuestionData> questionDataList = faqDataList.subList(0, Math.min(faqDataList.size(), 6));
        faqListAdapter.submitList(questionDataList);
    }


    void updateProductInfoUI(List<ProductInfo> productInfoList) {
        // Capped at four to fill one row of the four-column grid: 7 products show the first 4, 2
        // show both.
        List<ProductInfo> productList = productInfoList.subList(0, Math.min(productInfoList.size(), 4));
        productInfoListAdapter.submitList(productList);
    }

    void updateBannerUI(List<BannerData> bannerList) {
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }

        // A new adapter is built on each emission, and the whole banner setup below is applied
        // again each time.
        BannerListAdapter adapter = new BannerListAdapter(bannerList);

        Context context = getContext();
        binding.vpBannerImage
                .setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(context))
                .setIndicatorNormalColor(context.getColor(R.color.bg_color2))
                .setIndicatorSelectedColor(context.getColor(R.color.bg_color))
                .setIndicatorWidth(DensityUtils.dpToPx(context, 6), DensityUtils.dpToPx(context, 8))
                .setIndicatorHeight(DensityUtils.dpToPx(context, 6))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, DensityUtils.dpToPx(context, 12)))
                .setBannerRound2(DensityUtils.dpToPx(context, 12))
                .setOnBannerListener((data, position) -> openBanner((BannerData) data, position))
        ;
        // Auto loop cycles the pages, and an offscreen limit of 5 keeps up to five pages on each
        // side of the current one built, so swiping does not rebuild them.
        binding.vpBannerImage.isAutoLoop(true);
        binding.vpBannerImage.getViewPager2().setOffscreenPageLimit(5);
    }


}
