package e;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result launcher under the name the screens keep it by; a and launch start it. */
public final class b_2 {
    public final ActivityResultLauncher launcher;

    public b_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public void a(Object input) {
        launcher.launch(input);
    }

    public void launch(Object input) {
        launcher.launch(input);
    }
}
