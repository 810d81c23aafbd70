// Stand-in for org.libpag.PAGImageView (Tencent libpag; its natives load only on Android, so under the
// JVM a plain stand-in is used): an ImageView that keeps the animation path and repeat count and whether it
// plays; it renders no PAG frames.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PAGImageView extends ImageView {
    private String path;
    private int repeatCount = 1;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The animation file ("assets://name.pag" or a file path); false for an empty path. */
    public boolean setPath(String path) {
        this.path = path;
        return path != null && !path.isEmpty();
    }

    public String getPath() {
        return path;
    }

    /** How often the animation plays; -1 or 0 repeat for ever. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public void play() {
        playing = path != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
