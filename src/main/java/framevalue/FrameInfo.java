package framevalue;

/** Where an animation value is asked for: the keyframe span, its end values and the progress. */
public final class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
