/*
 * Lists FAQ questions by their text and hands the tapped question to a registered listener. Rows
 * are diffed by id. Only the question text, the one field shown, counts as content, so a changed
 * question rebinds its row while changes to other fields do not.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.data.response.QuestionData;
import com.dalravik.shesheng.databinding.ItemFaqTitleBinding;

public class FaqListAdapter extends ListAdapter<QuestionData, FaqListAdapter.ItemViewHolder> {
    private OnItemClickListener onItemClickListener;

    public FaqListAdapter() {
        super(new DiffUtil.ItemCallback<QuestionData>() {
            @Override
            public boolean areItemsTheSame(@NonNull QuestionData oldItem, @NonNull QuestionData newItem) {
                // Uses equals on the ids, so an old item's id must not be null.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull QuestionData oldItem, @NonNull QuestionData newItem) {
                return oldItem.getQuestion().equals(newItem.getQuestion());
            }
        });
    }

    public void handleItemClick(QuestionData item, View view) {
        // With no listener registered, taps are dropped silently.
        if (onItemClickListener == null) {
            return;
        }
        onItemClickListener.onClick(item);
    }

    @NonNull
    @Override
    public FaqListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFaqTitleBinding binding = ItemFaqTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        QuestionData item = getItem(position);
        // The click lambda captures this bind's item. It is replaced on every bind so a recycled
        // row never reports an earlier question.
        holder.setOnClickListener(view -> handleItemClick(item, view));
        holder.binding.tvFaqTitle.setText(item.getQuestion());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onClick(QuestionData item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemFaqTitleBinding binding;

        public ItemViewHolder(ItemFaqTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the listener on the row's root view, so a tap anywhere in the row counts.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            binding.getRoot().setOnClickListener(onClickListener);
        }
    }
}
