package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of com.selviro.ai.ui.RecordListActivity: its getViewBinding inflates the layout, looks these views
 * up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class RecordListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView view1;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView view2;

    @NonNull
    public final TextView view3;

    @NonNull
    public final TextView view4;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView rvRecords;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMicrosoft;

    @NonNull
    public final TextView tvRecord;

    public RecordListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView view1,
            @NonNull LinearLayout layout, @NonNull RecyclerView view2, @NonNull TextView view3,
            @NonNull TextView view4) {
        this.rootView = rootView;
        this.view1 = view1;
        this.layout = layout;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.layoutEmpty = layout;
        this.rvRecords = view2;
        this.ivBack = view1;
        this.recyclerView = view2;
        this.tvMicrosoft = view3;
        this.tvRecord = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
