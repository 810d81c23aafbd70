package com.dalravik.shesheng.ui;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.data.response.VideoData;
import com.dalravik.shesheng.ui.adapter.VideoListAdapter;

import java.util.List;

/**
 * One instance serves as both the list observer and the item click handler; the observed value
 * must be a List.
 */
public final class VideoListCallback implements Observer, VideoListAdapter.OnItemClickListener {
   public final VideoListActivity activity;

   public VideoListCallback(VideoListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      VideoListActivity.handleVideoList(this.activity, (List) value);
   }

   @Override
   public void onClick(VideoData data) {
      VideoListActivity.handleVideoClick(this.activity, data);
   }
}
