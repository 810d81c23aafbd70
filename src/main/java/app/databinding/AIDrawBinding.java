package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeEditText;
import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.AIDrawActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class AIDrawBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final ImageView speakBar;

    @NonNull
    public final ImageView llBar;

    @NonNull
    public final ImageView startTime;

    @NonNull
    public final ImageView sendSmall;

    @NonNull
    public final LottieAnimationView stop;

    @NonNull
    public final LinearLayout tvTip;

    @NonNull
    public final RecyclerView smallType;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ShapeEditText etInput;

    @NonNull
    public final ShapeEditText inputEdit;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final ImageView voiceButton;

    @NonNull
    public final LinearLayout voiceLayout;

    public AIDrawBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeEditText editText,
            @NonNull ImageView speakBar, @NonNull ImageView llBar, @NonNull ImageView startTime,
            @NonNull ImageView sendSmall, @NonNull LottieAnimationView stop, @NonNull LinearLayout tvTip,
            @NonNull RecyclerView smallType, @NonNull TextView textView) {
        this.rootView = rootView;
        this.editText = editText;
        this.speakBar = speakBar;
        this.llBar = llBar;
        this.startTime = startTime;
        this.sendSmall = sendSmall;
        this.stop = stop;
        this.tvTip = tvTip;
        this.smallType = smallType;
        this.textView = textView;
        this.voiceLayout = rootView.findViewById(R.id.voice_layout);
        this.etInput = editText;
        this.inputEdit = editText;
        this.timerText = textView;
        this.voiceButton = speakBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
