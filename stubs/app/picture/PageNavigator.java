// Stand-in for PictureSelector's FragmentInjectManager (adds the selector fragment under a tag), used by FeedbackActivity.
package app.picture;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import helpers.FragmentHelper;

public final class PageNavigator {
    private PageNavigator() {
    }

    public static void show(FragmentManager manager, String tag, Fragment fragment) {
        FragmentHelper.showFragment(manager, tag, fragment);
    }
}
