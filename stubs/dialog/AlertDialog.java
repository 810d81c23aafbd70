// Stand-in for appcompat's AlertDialog internals (theme resolving, the controller), used by PlayerHelper.
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

/** An AlertDialog whose controller fields are filled by the builder before it is shown. */
public class AlertDialog extends androidx.appcompat.app.AlertDialog {
    public final androidx.appcompat.app.f_2 f;

    public AlertDialog(Context context, int themeResId) {
        super(context, e(themeResId, context));
        f = new androidx.appcompat.app.f_2(this);
    }

    /** A theme id (package byte set) is kept; otherwise the alertDialogTheme attribute is used. */
    public static int e(int resid, Context context) {
        if (((resid >>> 24) & 0xff) >= 1) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (f.n != null) {
            setCustomTitle(f.n);
        } else {
            if (f.d != null) {
                setTitle(f.d);
            }
            if (f.j != null) {
                setIcon(f.j);
            }
        }
        if (f.e != null) {
            if (f.o != null) {
                f.e.setAdapter(f.o);
            }
            if (f.p > -1) {
                f.e.setItemChecked(f.p, true);
                f.e.setSelection(f.p);
            }
            setView(f.e);
        }
        super.onCreate(savedInstanceState);
    }
}
