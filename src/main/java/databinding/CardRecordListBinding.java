package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.CardRecordListActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class CardRecordListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView ivDrop;

    @NonNull
    public final ImageView ivList;

    @NonNull
    public final View activeView;

    @NonNull
    public final View inactiveView;

    public CardRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull LottieAnimationView lottieView, @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.lottieView = lottieView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.ivDrop = rootView.findViewById(R.id.iv_drop);
        this.ivList = rootView.findViewById(R.id.iv_list);
        this.activeView = rootView.findViewById(R.id.active_view);
        this.inactiveView = rootView.findViewById(R.id.inactive_view);
        this.rv = recyclerView;
        this.recordList = recyclerView;
        this.emptyView = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
