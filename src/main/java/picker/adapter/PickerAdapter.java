/*
 * The constructor fixes the mode, and each override branches on it. In mode 0, rows show folders
 * from an ArrayList of LocalMediaFolder: Glide loads the cover, a formatted label shows the name
 * and count, and a row is marked selected when its bucket id matches the host state's current
 * folder. In mode 1, items are LocalMedia, and the MIME type picks a preview view type and layout.
 * Each bound holder is stored by position, receives the host as its event listener, and is told
 * when it attaches or detaches. releaseAll and getHolder work on that stored map.
 */
package picker.adapter;

import app.callbacks.BasePreviewHolder;
import app.callbacks.FolderClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import com.luck.picture.lib.config.PictureMimeType;
import com.bumptech.glide.Glide;

import app.dispatch2.MediaSelectorState;

import listeners.PreviewEventListener;

/**
 * Mode 0 lists media folders; mode 1 shows media previews and keeps track of the bound holders.
 */
public final class PickerAdapter extends RecyclerView.Adapter {
    /**
     * In mode 0 this holds the MediaSelectorState. The mode 1 constructor leaves it null, yet
     * onBindViewHolder casts it to PreviewEventListener, so it must be assigned before previews
     * bind.
     */
    public Object host;
    public final int mode;
    /**
     * Holds LocalMediaFolder items in mode 0 and LocalMedia items in mode 1. Mode 0 casts it to
     * ArrayList, so it must be one there.
     */
    public List items;
    /**
     * A LinkedHashMap from adapter position to the preview holder bound there. It exists only in
     * mode 1 and is null in any other mode.
     */
    public Object holders;

    public PickerAdapter(MediaSelectorState stateManager,int mode) {
        this.mode=mode ;
        // Any mode other than 1 takes the default branch and stores the state as host.
        switch (mode) {
            case 1:
                this.holders = new LinkedHashMap();
                return;
            default:
                this.host = stateManager;
        }
    }

    public final ArrayList getItems() {
        ArrayList arrayList = (ArrayList) this.items;
        // When items is null, a new empty list is returned but not stored, so anything added to it
        // does not reach the adapter.
        return arrayList != null ? arrayList : new ArrayList();
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // Mode 0 has no null check, so items must be set before the list is laid out.
                return ((ArrayList) this.items).size();
            default:
                List list = this.items;
                return list != null ? list.size() : 0;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (mode) {
            case 1:
                // Mode 1 returns 2 for video, 3 for audio and 1 otherwise. Video is checked first.
                if (PictureMimeType.isHasVideo(((LocalMedia) this.items.get(i)).getMimeType())) {
                    return 2;
                }
                if (PictureMimeType.isHasAudio(((LocalMedia) this.items.get(i)).getMimeType())) {
                    return 3;
                }
                return 1;
            default:
                // In other modes the base adapter returns 0, which is the one type mode 0 creates.
                return super.getItemViewType(i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (mode) {
            case 0:
                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                final MediaSelectorState mediaSelectorState = (MediaSelectorState) this.host;
                final LocalMediaFolder localMediaFolder = (LocalMediaFolder) ((ArrayList) this.items).get(i);
                String folderName = localMediaFolder.getFolderName();
                int count = localMediaFolder.getFolderTotalNum();
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
                // shift.
                folderViewHolder.checkIcon.setVisibility(localMediaFolder.isSelectTag() ? View.VISIBLE : View.INVISIBLE);
                LocalMediaFolder localMediaFolder2 = mediaSelectorState.currentFolder;
                // A row counts as selected when its bucket id equals that of the host's current
                // folder. When no folder is current, the row is not selected.
                folderViewHolder.itemView.setSelected(localMediaFolder2 != null && localMediaFolder.getBucketId() == localMediaFolder2.getBucketId());
                if (PictureMimeType.isHasAudio(localMediaFolder.getFirstMimeType())) {
                    // Clearing cancels any Glide load still pending for this recycled view, so it
                    // cannot overwrite the audio drawable set next.
                    Glide.with(folderViewHolder.cover).clear(folderViewHolder.cover);
                    folderViewHolder.cover.setImageResource(2131166064);
                } else {
                    Glide.with(folderViewHolder.cover).load(localMediaFolder.getFirstImagePath()).into(folderViewHolder.cover);
                }
                Context context = folderViewHolder.itemView.getContext();
                // The folder name and total count are passed as format arguments to the label
                // string.
                folderViewHolder.name.setText(context.getString(2131821001, folderName, Integer.valueOf(count)));
                // The listener receives this adapter, the position and the folder.
                folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, i, localMediaFolder));
                return;
            default:
                BasePreviewHolder baseHolder = (BasePreviewHolder) viewHolder;
                baseHolder.listener = (PreviewEventListener) this.host;
                LocalMedia localMedia = i > this.items.size() ? null : (LocalMedia) this.items.get(i);
                ((LinkedHashMap) this.holders).put(i, baseHolder);
                baseHolder.bind(localMedia, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0:
                viewGroup.getContext();
                // Row views are looked up once here and kept on the holder, so binding does no
                // findViewById calls.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427604, viewGroup, false);
                FolderViewHolder folderViewHolder = new FolderViewHolder(inflate);
                folderViewHolder.cover = (ImageView) inflate.findViewById(2131231003);
                folderViewHolder.name = (TextView) inflate.findViewById(2131231871);
                folderViewHolder.checkIcon = (TextView) inflate.findViewById(2131231959);
                return folderViewHolder;
            default:
                BasePreviewHolder baseHolder;
                // Types 2 and 3 get their own layouts, and every other type, including 1, uses the
                // remaining one.
                if (i == 2) {
                    viewGroup.getContext();
                    baseHolder = BasePreviewHolder.create(viewGroup, i, 2131427621);
                } else if (i == 3) {
                    viewGroup.getContext();
                    baseHolder = BasePreviewHolder.create(viewGroup, i, 2131427618);
                } else {
                    viewGroup.getContext();
                    baseHolder = BasePreviewHolder.create(viewGroup, i, 2131427620);
                }
                return baseHolder;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (mode) {
            case 1:
                BasePreviewHolder baseHolder2 = (BasePreviewHolder) viewHolder;
                // The base call runs before the holder's own attach hook, and the same order holds
                // for detach below.
                super.onViewAttachedToWindow(baseHolder2);
                baseHolder2.onViewAttached();
                break;
            default:
                super.onViewAttachedToWindow(viewHolder);
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (mode) {
            case 1:
                BasePreviewHolder baseHolder = (BasePreviewHolder) holder;
                super.onViewDetachedFromWindow(baseHolder);
                baseHolder.onViewDetached();
                break;
            default:
                super.onViewDetachedFromWindow(holder);
        }

    }

    /**
     * Valid only in mode 1, because holders is null in other modes. Holders are released in the
     * order they were first stored.
     */
    public void releaseAll() {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.holders;
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            BasePreviewHolder baseHolder = (BasePreviewHolder) linkedHashMap.get((Integer) it.next());
            if (baseHolder != null) {
                baseHolder.release();
            }
        }
    }

    /**
     * Returns null when no holder has been bound at that position. Mode 1 only.
     */
    public BasePreviewHolder getHolder(int i) {
        return (BasePreviewHolder) ((LinkedHashMap) this.holders).get(i);
    }
}
