/*
 * Holds the views of one card-recording screen for its activity. The constructor stores the root
 * and seven views passed in, looks up four more by id under that root, and then points four alias
 * fields at views it already holds. Because each alias is the same object as its source, a change
 * made through one name shows through the other. getRoot returns the root the caller supplied.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.R;
import com.selviro.ai.ui.customview.PcmVisualizerView;

/**
 * Views of com.selviro.ai.ui.CardRecordActivity: its getViewBinding inflates the layout, looks these views
 * up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class CardRecordBinding implements ViewBinding {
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
    public final PcmVisualizerView pcmVisualizerView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final PcmVisualizerView vPcmWave;

    @NonNull
    public final PcmVisualizerView visualizerView;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivDrop;

    @NonNull
    public final View idleView;

    @NonNull
    public final View recordingView;

    public CardRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull LottieAnimationView lottieView, @NonNull PcmVisualizerView pcmVisualizerView,
            @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.lottieView = lottieView;
        this.pcmVisualizerView = pcmVisualizerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        // These lookups search only rootView's own subtree. They read the constructor argument, so
        // they work even though they run after the plain assignments. They find only views the
        // layout already contains when the binding is built.
        this.ivCard = rootView.findViewById(R.id.iv_card);
        this.ivDrop = rootView.findViewById(R.id.iv_drop);
        this.idleView = rootView.findViewById(R.id.idle_view);
        this.recordingView = rootView.findViewById(R.id.recording_view);
        // vPcmWave and visualizerView are both pcmVisualizerView, ivStart is imageView2 and tvTime
        // is textView2. Setting a listener through ivStart, for example, sets it on imageView2,
        // because no separate view exists for the alias.
        this.vPcmWave = pcmVisualizerView;
        this.visualizerView = pcmVisualizerView;
        this.ivStart = imageView2;
        this.tvTime = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
