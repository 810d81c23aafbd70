// Stand-in for PictureSelector's selector base fragment (PictureCommonFragment), used by TypeDispatcher (acceptUris).
package selector;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class SelectorHost extends Fragment {
    public static class SelectionState {
        public final ArrayList<LocalMedia> selected = new ArrayList<>();
    }

    public final SelectionState state = new SelectionState();
    public boolean changed;

    /** Nothing was picked: the fragment leaves. */
    public void showEmpty() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public LocalMedia createLocalMedia(String path) {
        return LocalMedia.generateLocalMedia(getContext(), path);
    }

    public void notifyDataChanged() {
        changed = true;
    }
}
