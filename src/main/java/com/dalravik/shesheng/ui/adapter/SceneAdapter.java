/*
 * Shows scene options in which one row, selectedPosition, is expanded with a larger black title
 * and its description, while the other rows show a smaller grey title only. The list passed in is
 * kept and read directly, so a caller that changes it must call a notify method afterwards.
 * setSelectedPosition moves the highlight by rebinding only the previous row and the new row.
 */
package com.dalravik.shesheng.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;

import java.util.List;

public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.SceneViewHolder> {
    private List<SceneItem> data;
    private int selectedPosition = 0; // 默认选中第一个

    public SceneAdapter(List<SceneItem> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public SceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scene_option, parent, false);
        return new SceneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SceneViewHolder holder, int position) {
        SceneItem item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.itemView.setSelected(position == selectedPosition);

        if (position == selectedPosition) {
            // setTextSize(float) takes sp, so the selected title is 22 sp against 16 sp for the
            // other rows.
            holder.tvTitle.setTextSize(22);
            holder.tvTitle.setTextColor(Color.BLACK);
            // The description text is set only for the selected row; other rows just hide the
            // view.
            holder.tvDesc.setText(item.getDesc());
            holder.tvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextSize(16);
            holder.tvTitle.setTextColor(Color.GRAY);
            holder.tvDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public SceneItem getItem(int position) {
        return data.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int pos) {
        if (pos == selectedPosition) return; // 避免重复设置相同位置
        int last = selectedPosition;
        selectedPosition = pos;
        // Both rows must be notified: the old one to collapse and the new one to expand. pos is
        // expected to be a valid row.
        notifyItemChanged(last);
        notifyItemChanged(selectedPosition);
    }

    public static class SceneViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        public SceneViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }

    public static class SceneItem {
        private String desc, title;

        public SceneItem(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }
}
