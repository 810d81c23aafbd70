/*
 * Serves FaqListActivity as both the question list observer and the adapter's item click listener.
 * Lists go to updateQuestionUI and clicked questions go to onQuestionClick.
 */
package com.dalravik.shesheng.ui;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.data.response.QuestionData;
import com.dalravik.shesheng.ui.adapter.FaqListAdapter;

import java.util.List;

public final class FaqListCallback implements Observer, FaqListAdapter.OnItemClickListener {
   public final FaqListActivity activity;

   public FaqListCallback(FaqListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      // The observed value must be a List.
      this.activity.updateQuestionUI((List) value);
   }

   @Override
   public void onClick(QuestionData data) {
      this.activity.onQuestionClick(data);
   }
}
