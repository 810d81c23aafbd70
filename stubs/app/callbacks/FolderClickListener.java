// Stand-in for PictureSelector's album item click, used by picker.adapter.PickerAdapter (mode 0): the tapped folder
// becomes the selection's current folder and the list is redrawn.
package app.callbacks;

import android.view.View;

import com.luck.picture.lib.entity.LocalMediaFolder;

import app.dispatch2.MediaSelectorState;
import picker.adapter.PickerAdapter;

public final class FolderClickListener implements View.OnClickListener {
    public final PickerAdapter adapter;
    public final int position;
    public final LocalMediaFolder folder;

    public FolderClickListener(PickerAdapter adapter, int position, LocalMediaFolder folder) {
        this.adapter = adapter;
        this.position = position;
        this.folder = folder;
    }

    @Override
    public void onClick(View view) {
        ((MediaSelectorState) adapter.host).currentFolder = folder;
        adapter.notifyDataSetChanged();
    }
}
