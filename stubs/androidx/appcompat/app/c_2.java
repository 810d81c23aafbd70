// Stand-in for appcompat's AlertController list item click listener, used by PlayerHelper.
package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;

/** Reports a click on a list row; a list that is not single choice closes the dialog. */
public class c_2 implements AdapterView.OnItemClickListener {
    private final d_2 params;
    private final f_2 controller;

    public c_2(d_2 params, f_2 controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.h.onClick(controller.dialog, position);
        if (!params.i) {
            controller.dialog.dismiss();
        }
    }
}
