/*
 * Shows the user's earlier feedback in a RecyclerView. initView sets up the list and its adapter,
 * and initData observes the view model's LiveData and then requests the data. Each emitted list is
 * passed to the adapter.
 */
package com.dalravik.shesheng.ui;

import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.databinding.ActivityFeedbackListBinding;
import com.dalravik.shesheng.ui.adapter.FeedbackListAdapter;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.viewmodel.FeedbackListViewModel;

import java.util.List;

import helper.ViewModelProviderHelper;

public class FeedbackListActivity extends BaseActivity<ActivityFeedbackListBinding> {
    @Override
    public ActivityFeedbackListBinding getViewBinding() {
        return ActivityFeedbackListBinding.inflate(getLayoutInflater());
    }

    private FeedbackListViewModel viewModel;

    private FeedbackListAdapter feedbackListAdapter;

    @Override
    public void initView() {
        feedbackListAdapter = new FeedbackListAdapter();
        // The layout manager is configured through the helper before the adapter is attached.
        ViewModelProviderHelper.setLayoutManager(1, binding.rvFeedbackList);
        binding.rvFeedbackList.setAdapter(feedbackListAdapter);
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(FeedbackListViewModel.class);

        // The observer is registered before getMyFeedbackList is called, so the loaded result
        // reaches onFeedbackListLoaded, and it is bound to this activity's lifecycle.
        viewModel.getFeedbackListLiveData().observe(this, this::onFeedbackListLoaded);

        viewModel.getMyFeedbackList();
    }

    /**
     * Each emission replaces the adapter's whole list through submitList.
     */
    void onFeedbackListLoaded(List feedbackDataList) {
        feedbackListAdapter.submitList(feedbackDataList);
    }

    @Override
    public void initListener() {

    }
}
