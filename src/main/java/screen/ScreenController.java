package screen;

import android.view.View;

/** The media-picker screen: its title bar holds the arrow that shows whether the folder list is open. */
public class ScreenController {
    public TitleBar binding;

    public static class TitleBar {
        public View arrowView;
    }
}
