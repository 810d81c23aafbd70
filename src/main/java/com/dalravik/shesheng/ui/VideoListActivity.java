/*
 * Shows a one-column list of videos from ContentViewModel and opens a tapped video in an external
 * player. A single VideoListCallback class both observes the list LiveData and receives item
 * clicks, reaching the private handlers through the static bridges.
 */
package com.dalravik.shesheng.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalravik.shesheng.data.response.VideoData;
import com.dalravik.shesheng.databinding.ActivityVideoListBinding;
import com.dalravik.shesheng.ui.adapter.VideoListAdapter;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.viewmodel.ContentViewModel;

import java.util.List;

public class VideoListActivity extends BaseActivity<ActivityVideoListBinding> {

    private ContentViewModel viewModel;
    private VideoListAdapter videoListAdapter;

    @Override
    public ActivityVideoListBinding getViewBinding() {
        return ActivityVideoListBinding.inflate(getLayoutInflater());
    }

    /**
     * Static bridges let VideoListCallback reach the private handlers.
     */
    public static void handleVideoClick(VideoListActivity activity, VideoData data) {
        activity.onVideoClick(data);
    }

    public static void handleVideoList(VideoListActivity activity, List list) {
        activity.onVideoListChanged(list);
    }

    @Override
    public void initData() {
        // The view model is scoped to this activity, so it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);

        // The observer is tied to this activity's lifecycle. It is registered before the fetch
        // below so the loaded list is delivered to it.
        viewModel.getVideoListLiveData().observe(this, new VideoListCallback(this));

        viewModel.getVideoList();
    }

    private void onVideoListChanged(List list) {
        // This relies on initView having created the adapter; a list delivered before then would
        // hit a null adapter.
        videoListAdapter.submitList(list);
    }

    @Override
    public void initListener() {
        // The adapter is created in initView, so this must run after initView.
        videoListAdapter.setOnItemClickListener(new VideoListCallback(this));
    }

    private void onVideoClick(VideoData videoData) {
        // The file path is used directly as the URI to play.
        jumpVideo(videoData.getFilePath());
    }

    @Override
    public void initView() {
        videoListAdapter = new VideoListAdapter();
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager =   new GridLayoutManager(this, 1);
        binding.rvVideoList.setLayoutManager(gridLayoutManager);
        binding.rvVideoList.setAdapter(videoListAdapter);
    }

    /**
     * Sends ACTION_VIEW with the video/mp4 type so another app plays the video. If no installed
     * app handles it, startActivity throws ActivityNotFoundException.
     */
    private void jumpVideo(String videoUrl){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(videoUrl);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }
}
