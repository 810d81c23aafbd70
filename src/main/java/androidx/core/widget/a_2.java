package androidx.core.widget;

/**
 * Minimal holder for the auto-scroll helper's ramp (library internal): e start time, f last delta
 * time, g stop time (-1 none), i ramp-down ms, h ramp value at stop, d target velocity.
 */
public class a_2 {
    public long e;
    public long f;
    public long g = -1L;
    public int i;
    public int rampUp;
    public float h;
    public float d;

    /** Ramp value 0..1 at time t: up from e over rampUp ms, then down after g over i ms. */
    public float a(long t) {
        if (t < e) {
            return 0.0f;
        }
        float up = rampUp <= 0 ? 1.0f : Math.min(1.0f, (t - e) / (float) rampUp);
        if (g < 0L || t < g) {
            return 0.5f * up;
        }
        float down = i <= 0 ? 1.0f : Math.min(1.0f, (t - g) / (float) i);
        return (1.0f - h) + h * down;
    }
}
