package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a simultaneous-interpretation history row (ChatAdapter): the source text, the duration
 * (tv_time) and the translation, passed in that order.
 */
public final class SimulInterpBinding2 implements ViewBinding {
    public final View root;
    public final TextView tvSrc;
    public final TextView tvDuration;
    public final TextView tvTran;
    public final int kind;

    public SimulInterpBinding2(View root, TextView tvSrc, TextView tvDuration, TextView tvTran, int kind) {
        this.root = root;
        this.tvSrc = tvSrc;
        this.tvDuration = tvDuration;
        this.tvTran = tvTran;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
