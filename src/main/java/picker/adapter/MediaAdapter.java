/*
 * Adapts a list of LocalMedia to a picker grid, with an optional camera cell ahead of the media.
 * The showCamera flag shifts every adapter position by one, so getItemCount, getItemViewType and
 * onBindViewHolder each turn an adapter position into a list index. View types are 1 for the
 * camera cell, 3 for video, 4 for audio and 2 for everything else. onCreateViewHolder picks a
 * layout and holder class for each type. Media holders share the host state and get the adapter's
 * listener when bound.
 */
package picker.adapter;

import helper.ViewModelProviderHelper;

import app.callbacks.BaseGridHolder;
import app.callbacks.CameraHolder;
import app.callbacks.ImageGridHolder;
import app.callbacks.ItemClickListener;
import app.callbacks.MediaGridHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.config.PictureMimeType;
import app.picture.FileUtils2;

import listeners.GridItemListener;

import app.dispatch2.ActionDispatcher;
import app.dispatch2.MediaSelectorState;

public final class MediaAdapter extends RecyclerView.Adapter {
    public final MediaSelectorState host;
    /**
     * When true, an extra camera cell sits at adapter position 0 and each media item moves down
     * one position.
     */
    public boolean showCamera;
    /**
     * Handed to every media holder in onBindViewHolder. The camera cell never receives it.
     */
    public GridItemListener listener;
    /**
     * Starts as an empty list of LocalMedia. Index i is shown at adapter position i, or at i + 1
     * while showCamera is set.
     */
    public ArrayList items;

    public MediaAdapter(Context context, MediaSelectorState stateManager) {
        ArrayList<LocalMedia> withFeatures = new ArrayList<>();
        this.items = withFeatures;
        this.host = stateManager;
    }

    @Override
    public final int getItemCount() {
        // Example: 5 items with the camera cell shown give a count of 6.
        int size;
        if (this.showCamera) {
            size = this.items.size() + 1;
        } else {
            size = this.items.size();
        }
        return size;
    }

    @Override
    public final int getItemViewType(int position) {
        int adjustedPosition;
        // When the camera entry is shown it occupies position 0
        if (this.showCamera && position == 0) {
            return 1;
        }
        // Example: with the camera cell shown, adapter position 3 reads items[2].
        if (this.showCamera) {
            adjustedPosition = position - 1;
        } else {
            adjustedPosition = position;
        }
        String mimeType = ((LocalMedia) this.items.get(adjustedPosition)).getMimeType();
        // Video is tested before audio, so a MIME type that matches both gets type 3.
        if (PictureMimeType.isHasVideo(mimeType)) {
            return 3;
        }
        if (PictureMimeType.isHasAudio(mimeType)) {
            return 4;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseGridHolder holder = (BaseGridHolder) viewHolder;
        // The camera cell binds no media. It only gets a click listener built from code 9 and this
        // adapter.
        if (getItemViewType(position) == 1) {
            holder.itemView.setOnClickListener(new ItemClickListener(9, this));
            return;
        }
        if (this.showCamera) {
            position--;
        }
        // The holder receives the list index, not the adapter position.
        holder.bind((LocalMedia) this.items.get(position), position);
        // The listener is assigned after bind, so any code run inside bind still sees the holder's
        // earlier listener.
        holder.listener = this.listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Each view type maps to its own layout, and any type not listed here falls back to the
        // image layout.
        int layoutId;
        if (type == 1) {
            layoutId = 2131427615;
        } else if (type == 3) {
            layoutId = 2131427617;
        } else if (type == 4) {
            layoutId = 2131427614;
        } else {
            layoutId = 2131427616;
        }
        View itemView = ViewModelProviderHelper.inflate(viewGroup, layoutId, viewGroup, false);
        if (type == 1) {
            BaseGridHolder holder = new CameraHolder(itemView);
            TextView txtNum = (TextView) itemView.findViewById(2131231750);
            // The selector state comes from the ActionDispatcher singleton rather than from this
            // adapter's host.
            holder.selectorState = ActionDispatcher.getInstance().getSelectorState();
            // The label is cleared when FileUtils2.isNotEmptyText() returns true. Otherwise it
            // gets a string only when selectionMode is 3, and keeps its layout text in every other
            // mode.
            if (FileUtils2.isNotEmptyText()) {
                txtNum.setText((CharSequence) null);
            } else {
                int selectionMode = holder.selectorState.selectionMode;
                if (selectionMode == 3) {
                    txtNum.setText(itemView.getContext().getString(2131821064));
                }
            }
            return holder;
        } else if (type == 3) {
            // Video and audio cells share MediaGridHolder and differ only in the flag passed last,
            // 1 or 0.
            return new MediaGridHolder(itemView, this.host, 1);
        } else {
            if (type == 4) {
                return new MediaGridHolder(itemView, this.host, 0);
            }
            return new ImageGridHolder(itemView, this.host);
        }
    }

}
