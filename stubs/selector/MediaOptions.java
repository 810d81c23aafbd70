// Stand-in for PictureSelector's SelectorConfig as FeedbackActivity fills it (request code, select-count and file-size
// display switches, compress engine, result listener).
package selector;

import callback.MediaResultListener;

public class MediaOptions {
    public int requestCode;
    public boolean count;
    public boolean fileSize;
    public he.a_2 compressEngine;
    public boolean isCompress;
    public MediaResultListener resultListener;
    public boolean hasResultListener;
}
