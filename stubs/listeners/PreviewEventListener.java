// Stand-in for PictureSelector's preview event listener (only held by the preview holders), used by
// picker.adapter.PickerAdapter (mode 1).
package listeners;

public interface PreviewEventListener {
}
