package ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.dispatch2.ActionDispatcher;
import app.dispatch2.MediaSelectorState;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * A view-less fragment that opens the system picker for the current media selection (the last
 * state in ActionDispatcher's list), puts the chosen item into its result list, hands the list to
 * its result callback and removes itself.
 */
public class SelectorFragment extends Fragment {
    private ActivityResultLauncher<String> launcher;
    private boolean opened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!opened) {
            opened = true;
            launcher.launch("image/*");
        }
    }

    private void onPicked(Uri uri) {
        MediaSelectorState state = ActionDispatcher.getInstance().getSelectorState();
        if (state != null && uri != null) {
            state.selectedResult.add(LocalMedia.generateLocalMedia(requireContext(), uri.toString()));
            if (state.resultCallback != null) {
                state.resultCallback.onResult(state.getSelectedResult());
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
