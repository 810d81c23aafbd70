package w0;

/**
 * A layout widget of the constraint solver under its minified name. p0: the horizontal and
 * vertical size behaviors (3 = match constraint), s: their match defaults, W: the dimension ratio,
 * D: whether the widget has a baseline; n()/k(): width/height; J/G: set width/height; D(int): set
 * the baseline distance.
 */
public class d_2 {
    public int[] p0 = new int[2];
    public int[] s = new int[2];
    public float W;
    public boolean D;
    public int width;
    public int height;
    public int baselineDistance;

    public int n() {
        return width;
    }

    public int k() {
        return height;
    }

    public void J(int width) {
        this.width = width;
    }

    public void G(int height) {
        this.height = height;
    }

    public void D(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
