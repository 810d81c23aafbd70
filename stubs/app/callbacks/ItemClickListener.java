// Stand-in for PictureSelector's grid click (kind 9: the camera cell), used by picker.adapter.MediaAdapter.
package app.callbacks;

import android.view.View;

import picker.adapter.MediaAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaAdapter adapter;

    public ItemClickListener(int kind, MediaAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9 && adapter.listener != null) {
            adapter.listener.openCameraClick();
        }
    }
}
