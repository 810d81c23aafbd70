/*
 * Click listener for the simultaneous interpretation screen. Type 0 closes the screen, and any
 * other type opens a confirmation dialog.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

public final class SimulInterpClickListener2 implements View.OnClickListener {
    public final int type;
    public final SimulInterpShowActivity activity;

    public SimulInterpClickListener2(SimulInterpShowActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        SimulInterpShowActivity simulInterpShowActivity = this.activity;
        switch (type) {
            case 0:
                simulInterpShowActivity.finish();
                break;
            default:
                ConfirmDialogFragment confirmDialogFragment = simulInterpShowActivity.loadingDialog;
                // The isAdded() check stops a repeated tap from showing the same dialog fragment
                // while it is already added.
                if (!confirmDialogFragment.isAdded()) {
                    confirmDialogFragment.title = simulInterpShowActivity.getString(2131821777);
                    confirmDialogFragment.message = simulInterpShowActivity.getString(2131821288);
                    // The title, message and callback are set before show(). The answer goes to a
                    // CallbackAdapter of type 1 bound to this activity, and the dialog is shown
                    // under the activity's tag.
                    confirmDialogFragment.callback = new CallbackAdapter(1, simulInterpShowActivity);
                    confirmDialogFragment.show(simulInterpShowActivity.getSupportFragmentManager(), simulInterpShowActivity.tag);
                }
                break;
        }
    }
}
