package preview;

import java.util.ArrayList;

/**
 * Shows a list of media items in the preview (app.task.TaskRunnable kind 25).
 */
public interface PreviewController {
    void showItems(ArrayList items);
}
