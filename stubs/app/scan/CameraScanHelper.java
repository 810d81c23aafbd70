// Stand-in for camera-scan's BaseCameraScan touch state (tap to focus, pinch to zoom), used by
// ActivityTouchListener (default kind).
package app.scan;

import androidx.camera.view.PreviewView;

import app.gesture.ScaleDetector;

public class CameraScanHelper extends CameraScanController {
    public PreviewView previewView;
    public ScaleDetector scaleDetector = new ScaleDetector();
    public boolean isTap;
    public float downX;
    public float downY;
    public long downTime;
}
