// Stand-in for PictureSelector's image cell of the media grid, used by picker.adapter.MediaAdapter.
package app.callbacks;

import android.view.View;

import app.dispatch2.MediaSelectorState;

public class ImageGridHolder extends BaseGridHolder {
    public ImageGridHolder(View itemView, MediaSelectorState state) {
        super(itemView);
        this.selectorState = state;
    }
}
