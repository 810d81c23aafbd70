package androidx.recyclerview.widget;

/** The snap helper the scene picker attaches to its list: the nearest item snaps to the centre. */
public class n0_2 extends LinearSnapHelper {
}
