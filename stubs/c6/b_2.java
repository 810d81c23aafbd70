// Stand-in for the gesture listener under its minified name, used by VariantHolder (kind 11).
package c6;

import android.view.GestureDetector;

public interface b_2 extends GestureDetector.OnGestureListener {
}
