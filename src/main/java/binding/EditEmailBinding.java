package binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of com.selviro.ai.ui.EditEmailActivity: its getViewBinding inflates the layout, looks these views
 * up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class EditEmailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final TextView tvGetCode;

    public EditEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView submitText, @NonNull TextView getCodeText, @NonNull EditText emailInput,
            @NonNull EditText codeInput) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.submitText = submitText;
        this.getCodeText = getCodeText;
        this.emailInput = emailInput;
        this.codeInput = codeInput;
        this.sendButton = getCodeText;
        this.tvGetCode = getCodeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
