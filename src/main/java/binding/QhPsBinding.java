package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.R;
import com.selviro.ai.ui.customview.CircleProgress;

/**
 * Views of com.selviro.ai.ui.QhPsActivity: its getViewBinding inflates the layout, looks these views up and
 * passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class QhPsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView view1;

    @NonNull
    public final ImageView view2;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final CircleProgress progress;

    @NonNull
    public final TextView view3;

    @NonNull
    public final TextView view4;

    @NonNull
    public final TextView view5;

    @NonNull
    public final CircleProgress progressView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llReplay;

    @NonNull
    public final TextView playButton;

    @NonNull
    public final TextView remainingText;

    public QhPsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView view1, @NonNull ImageView view2,
            @NonNull LinearLayout layout, @NonNull CircleProgress progress, @NonNull TextView view3,
            @NonNull TextView view4, @NonNull TextView view5) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.layout = layout;
        this.progress = progress;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.remainingText = rootView.findViewById(R.id.remaining_text);
        this.progressView = progress;
        this.tvTitle = view5;
        this.tvDesc = view3;
        this.tvPlay = view4;
        this.ivClose = view2;
        this.llReplay = layout;
        this.playButton = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
