// Stand-in for PictureSelector's video (kind 1) and audio (kind 0) cells of the media grid, used by
// picker.adapter.MediaAdapter.
package app.callbacks;

import android.view.View;

import app.dispatch2.MediaSelectorState;

public class MediaGridHolder extends BaseGridHolder {
    public final int kind;

    public MediaGridHolder(View itemView, MediaSelectorState state, int kind) {
        super(itemView);
        this.selectorState = state;
        this.kind = kind;
    }
}
