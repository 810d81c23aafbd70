// Stand-in for PictureSelector's selector fragment, used by FeedbackActivity: a view-less fragment that opens the
// system picker for the current selection (MediaOptionsManager), compresses the picks through the selection's
// engine when asked, hands them to its result listener and removes itself.
package picker;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import selector.MediaOptions;
import selector.MediaOptionsManager;

public class MediaPickerFragment extends Fragment {
    private ActivityResultLauncher<String> launcher;
    private boolean opened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), this::onPicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!opened) {
            opened = true;
            launcher.launch("image/*");
        }
    }

    private void onPicked(List<Uri> uris) {
        MediaOptions options = MediaOptionsManager.getInstance().current();
        if (options != null && options.resultListener != null) {
            if (uris == null || uris.isEmpty()) {
                options.resultListener.onCancel();
            } else {
                ArrayList<LocalMedia> result = new ArrayList<>();
                ArrayList<Uri> sources = new ArrayList<>(uris);
                for (Uri uri : uris) {
                    result.add(LocalMedia.generateLocalMedia(requireContext(), uri.toString()));
                }
                if (options.isCompress && options.compressEngine != null) {
                    // each answer sets that pick's compressed path; the list goes out when all are answered
                    int[] left = {result.size()};
                    options.compressEngine.a(requireContext(), sources, (source, compressed) -> {
                        for (int i = 0; i < sources.size(); i++) {
                            if (sources.get(i).toString().equals(source)) {
                                result.get(i).setCompressPath(compressed);
                            }
                        }
                        if (--left[0] == 0) {
                            options.resultListener.onResult(result);
                        }
                    });
                } else {
                    options.resultListener.onResult(result);
                }
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
