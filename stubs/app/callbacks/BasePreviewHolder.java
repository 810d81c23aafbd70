// Stand-in for PictureSelector's BasePreviewHolder (one page of the media preview), used by
// picker.adapter.PickerAdapter (mode 1).
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import listeners.PreviewEventListener;

public class BasePreviewHolder extends RecyclerView.ViewHolder {
    public PreviewEventListener listener;
    public final int viewType;
    public LocalMedia media;
    public int position;

    public BasePreviewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    /** A holder for the view type, its page inflated from the layout. */
    public static BasePreviewHolder create(ViewGroup parent, int viewType, int layoutRes) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new BasePreviewHolder(view, viewType);
    }

    public void bind(LocalMedia media, int position) {
        this.media = media;
        this.position = position;
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    /** Drops the bound media. */
    public void release() {
        media = null;
    }
}
