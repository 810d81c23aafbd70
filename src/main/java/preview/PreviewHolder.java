package preview;

import com.luck.picture.lib.magical.MagicalView;

/**
 * The preview's zoom-in/out view (app.task.TaskRunnable kind 26 sizes it).
 */
public class PreviewHolder {
    public MagicalView magicalView;
}
