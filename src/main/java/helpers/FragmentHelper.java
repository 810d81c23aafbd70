package helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Adds a fragment on top of the screen's content, under the given tag, on the back stack. */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    public static void showFragment(FragmentManager manager, String tag, Fragment fragment) {
        manager.beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }
}
