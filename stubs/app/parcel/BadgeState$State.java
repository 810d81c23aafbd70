// Stand-in for material's BadgeState.State (a badge's saved settings; the served class keeps these fields private),
// used by ParcelCreatorSwitch (type 13). a = badge resource, b..h = colours and text appearances, i = alpha,
// j = text, k/l/m = number, max characters, max number, n = locale, o/p = content descriptions, q = plural id,
// s..C = gravity and offsets, t = visible, D = auto-adjust to bounds.
package app.parcel;

import java.util.Locale;

public final class BadgeState$State {
    public int a;
    public Integer b, c, d, e, f, g, h;
    public int i = 255;
    public String j;
    public int k = -2, l = -2, m = -2;
    public Locale n;
    public String o, p;
    public int q;
    public Integer s, u, v, w, x, y, z, A, B, C;
    public Boolean t = Boolean.TRUE;
    public Boolean D;
}
