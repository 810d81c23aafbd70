/*
 * Holds the chat screen's views as final fields set once in the constructor. Of the seventeen
 * public view fields, eleven come straight from arguments, five repeat inputText, asrButton,
 * chatRecycler or asrHintLayout under other names, and timerText alone is found by id.
 */
package databinding;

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
 * Views of com.selviro.ai.ui.AIChatActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class AIChatActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeEditText inputText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final ImageView asrButton;

    @NonNull
    public final ImageView playTypeIcon;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final LottieAnimationView voiceAnimation;

    @NonNull
    public final LinearLayout callLayout;

    @NonNull
    public final LinearLayout asrHintLayout;

    @NonNull
    public final RecyclerView chatRecycler;

    @NonNull
    public final TextView titleText;

    /**
     * Same object as inputText, so text set through etInput, inputEdit or inputText changes one
     * view.
     */
    @NonNull
    public final ShapeEditText etInput;

    @NonNull
    public final ShapeEditText inputEdit;

    @NonNull
    public final ImageView voiceButton;

    /**
     * Same object as chatRecycler, typed as the custom subclass so callers need no cast.
     */
    @NonNull
    public final com.selviro.ai.ui.customview.CustomRecyclerView messageList;

    @NonNull
    public final LinearLayout asrLayout;

    /**
     * Looked up by R.id.timer_text rather than passed in; findViewById returns null when no view
     * under the root has that id.
     */
    @NonNull
    public final TextView timerText;

    public AIChatActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeEditText inputText,
            @NonNull ImageView backButton, @NonNull ImageView sendButton, @NonNull ImageView asrButton,
            @NonNull ImageView playTypeIcon, @NonNull ImageView clearButton,
            @NonNull LottieAnimationView voiceAnimation, @NonNull LinearLayout callLayout,
            @NonNull LinearLayout asrHintLayout, @NonNull RecyclerView chatRecycler,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.backButton = backButton;
        this.sendButton = sendButton;
        this.asrButton = asrButton;
        this.playTypeIcon = playTypeIcon;
        this.clearButton = clearButton;
        this.voiceAnimation = voiceAnimation;
        this.callLayout = callLayout;
        this.asrHintLayout = asrHintLayout;
        this.chatRecycler = chatRecycler;
        this.titleText = titleText;
        // The search covers rootView and all its descendants, so the timer may sit at any depth of
        // the layout.
        this.timerText = rootView.findViewById(R.id.timer_text);
        this.etInput = inputText;
        this.inputEdit = inputText;
        this.voiceButton = asrButton;
        // This cast throws ClassCastException at construction if the RecyclerView passed in is not
        // a CustomRecyclerView.
        this.messageList = (com.selviro.ai.ui.customview.CustomRecyclerView) chatRecycler;
        this.asrLayout = asrHintLayout;
    }

    /**
     * Returns the root the activity passed in, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
