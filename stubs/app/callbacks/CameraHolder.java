// Stand-in for PictureSelector's camera cell of the media grid, used by picker.adapter.MediaAdapter.
package app.callbacks;

import android.view.View;

public class CameraHolder extends BaseGridHolder {
    public CameraHolder(View itemView) {
        super(itemView);
    }
}
