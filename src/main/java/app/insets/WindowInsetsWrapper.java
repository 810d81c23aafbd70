package app.insets;

import androidx.core.view.WindowInsetsCompat;

/** The window insets handed through an InsetsListener. */
public final class WindowInsetsWrapper {
    public final WindowInsetsCompat insets;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
