package app.dispatch2;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.selviro.ai.model.ResultCallback;

import java.util.ArrayList;

/**
 * The settings and running state of one media selection: limits and preview switches, the
 * camera output (file name, format, folder, MIME type, the path or content URI written), the
 * folder shown and the media chosen so far.
 */
public final class MediaSelectorState extends selector.SelectorConfig {
    public int mMaxSelectNum;
    public boolean mEnablePreview;
    public boolean enableMaterialStyle;
    public boolean mEnableExternalPreview;
    public boolean isExternalPreviewEventApply;
    public boolean launched;
    /** How many may be picked: 1 single, 2 multiple, 3 the camera entry counts as a pick. */
    public int selectionMode;
    /** Whether cancelling the source sheet closes the selector. */
    public boolean closeOnCancel;
    /** Video capture: open the camera app straight in capture mode, the length limit in seconds, the quality (0 low, 1 high). */
    public boolean quickCapture;
    public int durationLimit;
    public int videoQuality = 1;
    public ResultCallback resultCallback;

    /** Camera output: name (empty = generated), format such as ".jpg", folder (empty = MediaStore). */
    public String fileName;
    public boolean keepOriginalName;
    public String format;
    public String outputDir;
    public String mimeType;
    public String outputPath;

    public LocalMediaFolder currentFolder;
    public final ArrayList<LocalMedia> selectedResult = new ArrayList<>();

    public ArrayList<LocalMedia> getSelectedResult() {
        return selectedResult;
    }
}
