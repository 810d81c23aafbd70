/*
 * Holds the views of one folder row: a cover image, a name label and a check marker. PickerAdapter
 * in mode 0 fills them in after inflating the row.
 */
package picker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public ImageView cover;
    public TextView name;
    public TextView checkIcon;

    public FolderViewHolder(View itemView) {
        super(itemView);
    }
}
