/*
 * Lists the parts of a recording, each row showing a formatted time, an optional speaker icon
 * picked by role and the part's text. Rows come from one layout whose three views are found by id
 * at creation and read back at bind time through the holder's ViewModelProvider binding.
 * selectedPosition decides which row's text is highlighted, and each row's root gets a
 * ClickDispatcher carrying its item.
 */
package app.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.dispatch.ViewModelProvider;
import helper.ViewModelProviderHelper;
import app.picture.TimeFormatUtils;
import app.picture.ViewFinder;

import com.selviro.ai.data.RecordPartListItem;

public final class RecordPartAdapter extends ListAdapter {
   /**
    * -1 matches no adapter position, so no row is highlighted; a new value shows only on rows
    * bound after it changes.
    */
   public int selectedPosition = -1;
   public RecordPartListener listener;

   public RecordPartAdapter() {
      super(new ItemDiffCallback(16));
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RecordPartListItem item = (RecordPartListItem)this.getItem(position);
      ViewModelProvider binding = ((TranslationViewHolder)holder).binding;
      ((TextView)binding.second).setText(TimeFormatUtils.formatDuration(item.getTime()));
      int role = item.getRole();
      // Roles above 0 look up a drawable by the name a0_2.e returns for the role and the speaker
      // prefix; getIdentifier returns 0 when no such drawable exists, and then the icon is hidden
      // as gone, just as for role 0 or below.
      if (role > 0) {
         int resourceId = holder.itemView.getContext().getResources()
                 .getIdentifier(com.umeng.analytics.pro.a0_2.e(role, "ai_ic_speaker_"), "drawable", holder.itemView.getContext()
                         .getPackageName());
         if (resourceId == 0) {
            ((ImageView)binding.first).setVisibility(8);
         } else {
            ((ImageView)binding.first).setImageResource(resourceId);
            ((ImageView)binding.first).setVisibility(0);
         }
      } else {
         ((ImageView)binding.first).setVisibility(8);
      }

      TextView dataView = (TextView)binding.third;
      dataView.setText(item.getData());
      // Only the row at selectedPosition gets the first color; every other row is reset to the
      // second, which recycled rows need.
      if (position == this.selectedPosition) {
         dataView.setTextColor(holder.itemView.getContext().getColor(2131034158));
      } else {
         dataView.setTextColor(holder.itemView.getContext().getColor(2131034153));
      }

      ((LinearLayout)binding.root).setOnClickListener(new ClickDispatcher(this, 27, item));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = ViewModelProviderHelper.inflate(parent, 2131427449, parent, false);
      // viewId follows the lookups, so the exception names the first missing view.
      int viewId = 2131231167;
      ImageView speakerView = (ImageView)ViewFinder.findById(itemView, 2131231167);
      if (speakerView != null) {
         viewId = 2131231962;
         TextView firstText = (TextView)ViewFinder.findById(itemView, 2131231962);
         if (firstText != null) {
            viewId = 2131231977;
            TextView secondText = (TextView)ViewFinder.findById(itemView, 2131231977);
            if (secondText != null) {
               LinearLayout layout = (LinearLayout)itemView;
               ViewModelProvider binding = new ViewModelProvider(layout, speakerView, firstText, secondText, 27);
               TranslationViewHolder viewHolder = new TranslationViewHolder(layout);
               viewHolder.binding = binding;
               return viewHolder;
            }
         }
      }

      String missingId = itemView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
