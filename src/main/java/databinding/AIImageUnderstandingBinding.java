/*
 * Stores the image-understanding screen's views: fourteen constructor arguments fill the main
 * fields, and six alias fields repeat some of them under other names. Nothing is looked up here,
 * so every field holds exactly what the activity passes.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;

/**
 * Views of com.selviro.ai.ui.AIImageUnderstandingActivity: its getViewBinding inflates the layout, looks
 * these views up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class AIImageUnderstandingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnSendText and btnCloseMore are ShapeLinearLayout rows, not ImageViews.
     */
    @NonNull
    public final ShapeLinearLayout btnSendText;

    @NonNull
    public final ShapeLinearLayout btnCloseMore;

    @NonNull
    public final ShapeEditText inputEditText;

    @NonNull
    public final ImageView btnPickImage;

    @NonNull
    public final ImageView btnTakePhoto;

    @NonNull
    public final ImageView btnAsr;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final ImageView btnKeyboard;

    /**
     * An ImageView subclass that can also play animations; it is a different view from
     * voiceButton.
     */
    @NonNull
    public final LottieAnimationView btnVoice;

    @NonNull
    public final LinearLayout asrPanel;

    @NonNull
    public final LinearLayout moreOptionsPanel;

    @NonNull
    public final RecyclerView chatRecyclerView;

    @NonNull
    public final TextView labelText;

    /**
     * Same object as labelText; text set as a timer shows in the label view.
     */
    @NonNull
    public final TextView timerText;

    /**
     * inputEdit is inputEditText under another name.
     */
    @NonNull
    public final ShapeEditText inputEdit;

    /**
     * voiceButton is btnAsr, not btnVoice: btnVoice is the separate LottieAnimationView.
     */
    @NonNull
    public final ImageView voiceButton;

    /**
     * asrLayout repeats asrPanel, and moreButton and moreLayout below repeat btnMore and
     * moreOptionsPanel.
     */
    @NonNull
    public final LinearLayout asrLayout;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final LinearLayout moreLayout;

    public AIImageUnderstandingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeLinearLayout btnSendText, @NonNull ShapeLinearLayout btnCloseMore,
            @NonNull ShapeEditText inputEditText, @NonNull ImageView btnPickImage,
            @NonNull ImageView btnTakePhoto, @NonNull ImageView btnAsr, @NonNull ImageView btnMore,
            @NonNull ImageView btnKeyboard, @NonNull LottieAnimationView btnVoice,
            @NonNull LinearLayout asrPanel, @NonNull LinearLayout moreOptionsPanel,
            @NonNull RecyclerView chatRecyclerView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.btnSendText = btnSendText;
        this.btnCloseMore = btnCloseMore;
        this.inputEditText = inputEditText;
        this.btnPickImage = btnPickImage;
        this.btnTakePhoto = btnTakePhoto;
        this.btnAsr = btnAsr;
        this.btnMore = btnMore;
        this.btnKeyboard = btnKeyboard;
        this.btnVoice = btnVoice;
        this.asrPanel = asrPanel;
        this.moreOptionsPanel = moreOptionsPanel;
        this.chatRecyclerView = chatRecyclerView;
        this.labelText = labelText;
        // Alias assignments read the parameters, so they give the same objects as the fields above
        // whatever order they run in.
        this.timerText = labelText;
        this.inputEdit = inputEditText;
        this.voiceButton = btnAsr;
        this.asrLayout = asrPanel;
        this.moreButton = btnMore;
        this.moreLayout = moreOptionsPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root handed in.
        return rootView;
    }
}
