// Stand-in for appcompat's MenuPopupWindow under a minified name, used by StandardMenuPopup.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class q1_2 extends n1_2 {
    public q1_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
