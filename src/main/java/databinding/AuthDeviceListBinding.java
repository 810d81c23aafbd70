package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of com.selviro.ai.ui.AuthDeviceListActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class AuthDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView emptyView;

    public AuthDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull RecyclerView recyclerView, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.infoText = infoText;
        this.emptyView = infoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
