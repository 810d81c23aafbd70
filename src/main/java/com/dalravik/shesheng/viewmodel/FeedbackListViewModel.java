/*
 * Requests a feedback list through YinpageApi in the background and hands a non-empty result to
 * the c0_2 holder returned by getFeedbackListLiveData. A failed call, an error response, a missing
 * body or an empty list leaves the holder as it was.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.data.response.FeedbackData;
import com.dalravik.shesheng.data.response.FeedbackListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackListViewModel extends ViewModel {
    /**
     * Created eagerly, so observers can attach before getMyFeedbackList has been called or has
     * answered.
     */
    private c0_2<List<FeedbackData>> feedbackListLiveData = new c0_2<>();

    public c0_2<List<FeedbackData>> getFeedbackListLiveData() {
        return this.feedbackListLiveData;
    }

    public void getMyFeedbackList() {
        YinpageApi.create().getMyFeedbackList().enqueue(new Callback<FeedbackListResponse>() {
            @Override
            public void onFailure(Call<FeedbackListResponse> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<FeedbackListResponse> call, Response<FeedbackListResponse> response) {
                List<FeedbackData> list;
                // only a successful HTTP response with a non-empty list is published
                if (response.isSuccessful() && response.body() != null) {
                    FeedbackListResponse lists = response.body();
                    // The body is fetched again and null-checked because getData itself may be
                    // null or empty; a body whose data is an empty list is dropped.
                    if (lists != null && (list = lists.getData()) != null && !list.isEmpty()) {
                        FeedbackListViewModel.this.feedbackListLiveData.i(list);
                    }
                }
            }
        });
    }
}
