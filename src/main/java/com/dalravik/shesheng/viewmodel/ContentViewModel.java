/*
 * Fetches four kinds of content (banners, products, questions and videos) with asynchronous
 * Retrofit calls and publishes each result list into its own holder, which callers read through
 * the matching getter. Each fetch creates an API instance, enqueues the call, and stores the list
 * only when the HTTP response is successful and has a body. Failures and unsuccessful responses
 * leave the previous value untouched. The holders are final and exist from construction, so
 * observers can attach before or after a fetch. Question and video requests are paged with fixed
 * first-page constants.
 */
package com.dalravik.shesheng.viewmodel;
import com.dalravik.shesheng.data.response.BannerData;
import com.dalravik.shesheng.data.response.VideoData;
import com.dalravik.shesheng.data.response.QuestionData;
import com.dalravik.shesheng.data.response.ProductInfo;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.data.response.BannerListResponse;
import com.dalravik.shesheng.data.response.ProductInfoListResponse;
import com.dalravik.shesheng.data.response.QuestionListResponse;
import com.dalravik.shesheng.data.response.VideoListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.picture.LogUtils;

public class ContentViewModel extends ViewModel {
    public static final String TAG = "ContentViewModel";
    /**
     * Each holder is written only by its matching fetch method's response callback.
     */
    private final c0_2<List<BannerData>> bannerListLiveData = new c0_2();
    private final c0_2<List<VideoData>> videoListLiveData = new c0_2();
    private final c0_2<List<QuestionData>> questionListLiveData = new c0_2();
    private final c0_2<List<ProductInfo>> productListLiveData = new c0_2();

    /**
     * Paging is fixed at page "1" with size "10" and only the question and video requests pass
     * these values, so this class never asks for a later page.
     */
    public static final String PAGE_INDEX = "1";
    public static final String PAGE_SIZE = "10";

    public void getBannerData() {
        YinpageApi.create().getBannerList().enqueue(new Callback<BannerListResponse>() {
            @Override
            public void onResponse(Call<BannerListResponse> call, Response<BannerListResponse> response) {
                // Checks the status of the underlying OkHttp response; a non-2xx reply is ignored
                // without logging or changing the holder.
                if (response.raw().isSuccessful()) {
                    BannerListResponse bannerListResponse = response.body();
                    if (bannerListResponse != null) {
                        // The list is passed to the holder as returned by the response, including
                        // when it is null.
                        List bannerInfoList = bannerListResponse.getData();
                        LogUtils.d(TAG, "getBannerList = " + bannerInfoList);
                        bannerListLiveData.setValue(bannerInfoList);
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the same holder on every call; it gets values only from getBannerData.
     */
    public c0_2<List<BannerData>> getBannerListLiveData() {
        return bannerListLiveData;
    }


    public void getProductList() {
        YinpageApi.create().getAllProductList().enqueue(new Callback<ProductInfoListResponse>() {
            @Override
            public void onResponse(Call<ProductInfoListResponse> call, Response<ProductInfoListResponse> response) {
                if (response.raw().isSuccessful()) {
                    ProductInfoListResponse infoListResponse = response.body();
                    if (infoListResponse != null) {
                        // Product data sits directly under getData, as with banners.
                        List infoList = infoListResponse.getData();
                        LogUtils.d(TAG, "getProductList = " + infoList);
                        productListLiveData.setValue(infoList);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductInfoListResponse> call, Throwable t) {

            }
        });
    }

    public c0_2<List<ProductInfo>> getProductListLiveData() {
        return productListLiveData;
    }

    public void getQuestionList() {
        // Questions are fetched with the fixed first-page constants.
        YinpageApi.create().getQuestionList(PAGE_INDEX, PAGE_SIZE).enqueue(new Callback<QuestionListResponse>() {
            @Override
            public void onResponse(Call<QuestionListResponse> call, Response<QuestionListResponse> response) {
                if (response.raw().isSuccessful()) {
                    QuestionListResponse questionListResponse = response.body();
                    if (questionListResponse != null) {
                        // Question items are nested one level deeper than banner or product items,
                        // under getAllData of the response data.
                        List questionListInfoList = questionListResponse.getData().getAllData();
                        LogUtils.d(TAG, "getQuestionList = " + questionListInfoList);
                        questionListLiveData.setValue(questionListInfoList);
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionListResponse> call, Throwable t) {

            }
        });
    }

    public c0_2<List<QuestionData>> getQuestionListLiveData() {
        return questionListLiveData;
    }

    public void getVideoList() {
        // Videos use the same fixed first-page paging as questions.
        YinpageApi.create().getVideoList(PAGE_INDEX, PAGE_SIZE).enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (response.raw().isSuccessful()) {
                    VideoListResponse videoListResponse = response.body();
                    if (videoListResponse != null) {
                        // Like questions, video items are read from getAllData under the response
                        // data.
                        List videoInfoList = videoListResponse.getData().getAllData();
                        LogUtils.d(TAG, "getVideoList = " + videoInfoList);
                        videoListLiveData.setValue(videoInfoList);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {

            }
        });
    }

    public c0_2<List<VideoData>> getVideoListLiveData() {
        return videoListLiveData;
    }
}
