// Stand-in for appcompat's AlertController, used by PlayerHelper.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** The parts of an alert dialog: title, icon, custom title, list and its layouts. */
public class f_2 {
    public final DialogInterface dialog;
    public CharSequence d;
    public ListView e;
    public Drawable j;
    public ImageView k;
    public TextView l;
    public View n;
    public ListAdapter o;
    public int p = -1;
    public int r = androidx.appcompat.R.layout.abc_select_dialog_material;
    public int s = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public int t = androidx.appcompat.R.layout.select_dialog_item_material;

    public f_2(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
