// Stand-in for material's SideSheetBehavior with the fields its edge helpers read (a edge, l child width, m parent width, n parent inner edge, o inner margin), used by SideSheetEdge and MarginAnimator.
package app.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> extends com.google.android.material.sidesheet.SideSheetBehavior<V> {
    /** Which edge the sheet is on. */
    public SideSheetEdge a;
    /** The sheet's width. */
    public int l;
    /** The parent's width. */
    public int m;
    /** The parent's inner edge. */
    public int n;
    /** The margin between the sheet and its edge. */
    public int o;
}
