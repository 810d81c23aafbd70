// Stand-in for PictureSelector's grid item listener (the camera entry's tap), used by picker.adapter.MediaAdapter.
package listeners;

public interface GridItemListener {
    void openCameraClick();
}
