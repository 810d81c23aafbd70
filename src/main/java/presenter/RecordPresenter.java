// Stand-in for PictureSelector's PictureCommonFragment (the selector fragment that opens the camera and asks
// permissions), used by CallbackDispatcher4 (kinds 25), CallbackAdapter (kind 22) and ActionSheetFragment.
package presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.dispatch2.MediaSelectorState;
import app.permission.PermissionState;

public class RecordPresenter extends Fragment {
    /** The selector's settings and state; mediaState and selector are the same object. */
    public final MediaSelectorState config;
    public final MediaSelectorState mediaState;
    public final MediaSelectorState selector;

    public RecordPresenter() {
        this(new MediaSelectorState());
    }

    public RecordPresenter(MediaSelectorState state) {
        this.config = state;
        this.mediaState = state;
        this.selector = state;
    }

    /** The context the capture file and intent are made with. */
    public Context obtainContext() {
        return requireContext();
    }

    public Context getHostContext() {
        return obtainContext();
    }

    /** Clears the last capture target before a new capture. */
    public void resetMediaState() {
        config.outputPath = "";
    }

    public void prepareCapture() {
        resetMediaState();
    }

    /** Called before the picker or camera is opened. */
    public void beforePick() {
    }

    /** Closes the selector screen. */
    public void closeSelector() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The outcome of the last permission request. */
    public PermissionState permissionState;

    public void updateState(PermissionState state) {
        this.permissionState = state;
    }

    public void requestPermission(String[] permissions) {
        requestPermissions(permissions, 10086);
    }
}
