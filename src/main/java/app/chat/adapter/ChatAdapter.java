/*
 * Serves four kinds of lists from one adapter, chosen by the type fixed at construction: type 0
 * shows ChatListItem rows with source text, optional translation and playback controls; type 1
 * shows ChatListItem text prefixed by a role label; type 2 shows AIChatListItem messages; any
 * other type shows SimulInterpListItem rows with duration, source and translation.
 * getItemViewType, onCreateViewHolder and onBindViewHolder each switch on type first, and the
 * holder class created for a type and view type is the one the bind step casts to, so the three
 * switches must stay in step.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatRowBinding;
import app.binding.ChatTextBinding;
import app.binding.SimulInterpBinding2;
import app.click.ClickHandler;
import helper.ViewModelProviderHelper;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;
import app.picture.ViewFinder;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.SimulInterpListItem;

public final class ChatAdapter extends ListAdapter {
   /**
    * Chooses the list kind for the adapter's lifetime; it is final, so a different kind needs a
    * new adapter.
    */
   public final int type;

   public ChatAdapter(DiffUtil.ItemCallback diffCallback, int type) {
      super(diffCallback);
      this.type = type;
   }

   public ChatAdapter(int type) {
      // Type 3 gets a different ItemDiffCallback selector than every other type; the other
      // constructor lets a caller supply its own callback instead.
      super(new ItemDiffCallback(type == 3 ? 19 : 5));
      this.type = type;
   }

   @Override
   public int getItemViewType(int position) {
      switch (this.type) {
         case 0: {
            ChatListItem chatItem = (ChatListItem)this.getItem(position);
            int viewType = 1;
            // Role B gives view type 2, every other role gives 1.
            switch (chatItem.getRole()) {
               case B:
                  viewType = 2;
                  break;
               default:
                  break;
            }
            return viewType;
         }
         case 1:
         default:
            // Types 1, 3 and above use the base view type, which the platform adapter reports as
            // 0, so these lists have a single row kind.
            return super.getItemViewType(position);
         case 2:
            // Unlike type 0, AI items are split by a numeric role: role 1 gives view type 2,
            // anything else 1.
            return ((AIChatListItem)this.getItem(position)).getRole() == 1 ? 2 : 1;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.type) {
         case 0: {
            int viewType = this.getItemViewType(position);
            ChatListItem chatItem = (ChatListItem)this.getItem(position);
            // Both holder classes carry the same ChatRowBinding, so only the cast differs by view
            // type.
            ChatRowBinding binding = viewType == 2
                    ? ((ChatRowAltViewHolder)holder).binding
                    : ((ChatRowViewHolder)holder).binding;
            binding.tvSrc.setText(chatItem.getSrc());
            String trans = chatItem.getTrans();
            // A null or empty translation hides both the translation text and its divider as gone,
            // taking no space; otherwise both show.
            boolean noTrans = trans == null || trans.isEmpty();
            binding.tvTrans.setText(trans);
            binding.transDivider.setVisibility(noTrans ? 8 : 0);
            binding.tvTrans.setVisibility(noTrans ? 8 : 0);
            // The playing indicator and the play button swap visibility, using invisible so the
            // row keeps its size while playback changes.
            binding.playingView.setVisibility(chatItem.isPlaying() ? 0 : 4);
            binding.ivPlay.setVisibility(chatItem.isPlaying() ? 4 : 0);
            binding.ivPlay.setOnClickListener(new ClickHandler(this, chatItem, 28));
            binding.playingView.setOnClickListener(new ClickHandler(this, chatItem, 28));
            return;
         }
         case 1: {
            ChatListItem chatItem = (ChatListItem)this.getItem(position);
            ChatTextBinding binding = ((SystemMessageViewHolder)holder).binding;
            View root = binding.root;
            TextView textView = binding.tvText;
            Context context = root.getContext();
            // Role.A and other roles differ only in the prefix string. Empty source text leaves
            // the view's text empty.
            textView.setText("");
            // The text was cleared just above because holders are recycled: without it a row whose
            // source is empty would keep the previous item's text. With source "Hi" the result is
            // the chosen string resource, a colon, a space and "Hi".
            if (chatItem.getRole() == Role.A) {
               String text = chatItem.getSrc();
               if (!StringUtils2.isEmpty(text)) {
                  textView.setText(context.getString(2131821650) + ": " + text);
               }
            } else {
               String text = chatItem.getSrc();
               if (!StringUtils2.isEmpty(text)) {
                  textView.setText(context.getString(2131821649) + ": " + text);
               }
            }
            return;
         }
         case 2: {
            this.getItemViewType(position);
            // Both view types use TextViewHolder2, so the cast holds for any role; only the text
            // color set at creation differs.
            AIChatListItem aiItem = (AIChatListItem)this.getItem(position);
            ((TextViewHolder2)holder).binding.tvText.setText(aiItem.getMsg());
            return;
         }
         default: {
            SimulInterpListItem interpItem = (SimulInterpListItem)this.getItem(position);
            SimulInterpViewHolder viewHolder = (SimulInterpViewHolder)holder;
            // Duration is shown through TimeFormatUtils.formatDuration.
            viewHolder.binding.tvDuration.setText(TimeFormatUtils.formatDuration(interpItem.getDuration()));
            SimulInterpBinding2 binding = viewHolder.binding;
            binding.tvSrc.setText(interpItem.getSrc());
            binding.tvTran.setText(interpItem.getTran());
            // Each bind sets a new ScanTorchClickListener on the row root, replacing the one left
            // from the holder's previous item.
            ScanTorchClickListener listener = new ScanTorchClickListener(this, interpItem);
            binding.root.setOnClickListener(listener);
            return;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.type) {
         case 0: {
            // Role B rows use a separate inflate variant; in both variants the label view is
            // hidden as gone at creation, so bind never has to touch it.
            if (viewType == 2) {
               ChatRowBinding binding = ChatRowBinding.inflateRoleB(LayoutInflater.from(parent.getContext()), parent);
               binding.labelView.setVisibility(8);
               ChatRowAltViewHolder altHolder = new ChatRowAltViewHolder(binding.root);
               altHolder.binding = binding;
               return altHolder;
            } else {
               ChatRowBinding binding = ChatRowBinding.inflateRoleA(LayoutInflater.from(parent.getContext()), parent);
               binding.labelView.setVisibility(8);
               ChatRowViewHolder rowHolder = new ChatRowViewHolder(binding.root);
               rowHolder.binding = binding;
               return rowHolder;
            }
         }
         case 1: {
            // Type 1 builds its binding by hand: the single text view is looked up and a missing
            // one fails fast with its resource name.
            View view = ViewModelProviderHelper.inflate(parent, 2131427515, parent, false);
            TextView textView = (TextView)ViewFinder.findById(view, 2131231902);
            if (textView == null) {
               String missingId = view.getResources().getResourceName(2131231902);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            ConstraintLayout layout = (ConstraintLayout)view;
            ChatTextBinding textBinding = new ChatTextBinding(layout, textView, 3);
            SystemMessageViewHolder holder = new SystemMessageViewHolder(layout);
            holder.binding = textBinding;
            return holder;
         }
         case 2: {
            TextViewHolder2 textHolder;
            if (viewType == 2) {
               ChatTextBinding binding = ChatTextBinding.inflateMessage(LayoutInflater.from(parent.getContext()), parent);
               // Text color is fixed per view type at creation, so a recycled holder never needs
               // recoloring during bind.
               binding.tvText.setTextColor(parent.getContext().getColor(2131034158));
               textHolder = new TextViewHolder2(binding.root);
               textHolder.binding = binding;
            } else {
               ChatTextBinding binding = ChatTextBinding.inflateMessage(LayoutInflater.from(parent.getContext()), parent);
               binding.tvText.setTextColor(parent.getContext().getColor(2131034168));
               textHolder = new TextViewHolder2(binding.root);
               textHolder.binding = binding;
            }
            return textHolder;
         }
         default: {
            View view = ViewModelProviderHelper.inflate(parent, 2131427450, parent, false);
            // viewId tracks the id being checked, so the exception names the first of the three
            // text views that is missing; all three must be present.
            int viewId = 2131231962;
            TextView firstText = (TextView)ViewFinder.findById(view, 2131231962);
            if (firstText != null) {
               viewId = 2131231977;
               TextView secondText = (TextView)ViewFinder.findById(view, 2131231977);
               if (secondText != null) {
                  viewId = 2131231987;
                  TextView thirdText = (TextView)ViewFinder.findById(view, 2131231987);
                  if (thirdText != null) {
                     LinearLayout layout = (LinearLayout)view;
                     SimulInterpBinding2 binding = new SimulInterpBinding2(layout, firstText, secondText, thirdText, 0);
                     SimulInterpViewHolder viewHolder = new SimulInterpViewHolder(layout);
                     viewHolder.binding = binding;
                     return viewHolder;
                  }
               }
            }

            String missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
   }
}
