// Stand-in for PictureSelector's BaseRecyclerMediaHolder (one cell of the media grid), used by
// picker.adapter.MediaAdapter.
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import app.dispatch2.MediaSelectorState;
import listeners.GridItemListener;

public class BaseGridHolder extends RecyclerView.ViewHolder {
    public MediaSelectorState selectorState;
    public GridItemListener listener;
    public LocalMedia media;
    public int position;

    public BaseGridHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only stores both here; PictureSelector's holder also draws the cell.
     */
    public void bind(LocalMedia media, int position) {
        this.media = media;
        this.position = position;
    }
}
