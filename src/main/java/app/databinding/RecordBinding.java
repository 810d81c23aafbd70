package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.RecordActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class RecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView view1;

    @NonNull
    public final ImageView view2;

    @NonNull
    public final ImageView view3;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final RecyclerView view4;

    @NonNull
    public final TextView view5;

    @NonNull
    public final TextView view6;

    @NonNull
    public final TextView view7;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llText;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View playView;

    @NonNull
    public final View stopView;

    /** The record action text (same view as actionText). */
    @NonNull
    public final TextView tvRecordAction;

    /** The placeholder shown before anything is recorded. */
    @NonNull
    public final ImageView emptyView;

    /** The status row and the action row, shown once recording starts. */
    @NonNull
    public final LinearLayout statusPanel;

    @NonNull
    public final LinearLayout actionPanel;

    /** The recording time (tv_duration) and the microphone level icon (iv_volume), if the layout has them. */
    public final TextView tvDuration;
    public final ImageView ivAudioLevel;

    public RecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView view1,
            @NonNull ImageView view2, @NonNull ImageView view3, @NonNull LinearLayout layout,
            @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull RecyclerView view4,
            @NonNull TextView view5, @NonNull TextView view6, @NonNull TextView view7) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.playView = rootView.findViewById(R.id.play_view);
        this.stopView = rootView.findViewById(R.id.stop_view);
        this.tvDuration = rootView.findViewById(R.id.tv_duration);
        this.ivAudioLevel = rootView.findViewById(R.id.iv_volume);
        this.ivBack = view1;
        this.ivRecord = view2;
        this.recyclerView = view4;
        this.llText = layout1;
        this.tvStatus = view5;
        this.tvRecord = view6;
        this.statusText = view5;
        this.iconView = view2;
        this.actionText = view6;
        this.tvRecordAction = view6;
        this.emptyView = view3;
        this.statusPanel = layout;
        this.actionPanel = layout2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
