/*
 * Holds the conversation translation screen's views as final fields. The constructor takes the
 * root and seventeen views and stores them. It then looks up outputSideButton by id under the
 * root. Last, it fills sixteen more fields that are second or third names for views already passed
 * in. Callers can use either the layout-position names (left, right, top, bottom) or the
 * input/output names for the same view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.ConvTranslationActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class ConvTranslationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final ImageView settingsButton;

    @NonNull
    public final ImageView playTypeIcon;

    /**
     * The left mic is the input side: the constructor also stores it as inputMicButton, and
     * micRightButton as outputMicButton.
     */
    @NonNull
    public final ImageView micLeftButton;

    @NonNull
    public final ImageView micRightButton;

    @NonNull
    public final ImageView swapIcon;

    /**
     * This Lottie view is also stored as inputRecordingView, and rightMicAnimation as
     * outputRecordingView.
     */
    @NonNull
    public final LottieAnimationView leftMicAnimation;

    @NonNull
    public final LottieAnimationView rightMicAnimation;

    /**
     * This layout is also stored as inputLanguageButton, and outputLangButton as
     * outputLanguageButton.
     */
    @NonNull
    public final LinearLayout inputLangButton;

    @NonNull
    public final LinearLayout outputLangButton;

    @NonNull
    public final LinearLayout languageBar;

    /**
     * The constructor also stores this list as messageList.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The bottom texts serve as the labels: inputLanguageLabel and tvLangInLabel both hold this
     * view, and the output pair holds outputLangBottom.
     */
    @NonNull
    public final TextView inputLangBottom;

    @NonNull
    public final TextView outputLangBottom;

    /**
     * The top texts serve as the language texts: inputLanguageText and tvLangIn both hold this
     * view, and the output pair holds outputLangTop.
     */
    @NonNull
    public final TextView inputLangTop;

    @NonNull
    public final TextView outputLangTop;

    /**
     * From here to swapButton, every field except outputSideButton is an alias the constructor
     * sets, not an extra view in the layout.
     */
    @NonNull
    public final TextView inputLanguageText;

    @NonNull
    public final TextView outputLanguageText;

    @NonNull
    public final TextView inputLanguageLabel;

    @NonNull
    public final TextView outputLanguageLabel;

    @NonNull
    public final TextView tvLangIn;

    @NonNull
    public final TextView tvLangOut;

    @NonNull
    public final TextView tvLangInLabel;

    @NonNull
    public final TextView tvLangOutLabel;

    @NonNull
    public final LinearLayout inputLanguageButton;

    @NonNull
    public final LinearLayout outputLanguageButton;

    @NonNull
    public final ImageView inputMicButton;

    @NonNull
    public final ImageView outputMicButton;

    @NonNull
    public final LottieAnimationView inputRecordingView;

    @NonNull
    public final LottieAnimationView outputRecordingView;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final ImageView swapButton;

    /**
     * Besides the passed-in views, this is the only field filled by an id lookup rather than by
     * the activity.
     */
    @NonNull
    public final ImageView outputSideButton;

    /**
     * The views arrive in field order up to outputLangTop. Many parameters share ImageView or
     * TextView types, so a reordered call still compiles but binds the wrong views.
     */
    public ConvTranslationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull ImageView infoButton, @NonNull ImageView settingsButton,
            @NonNull ImageView playTypeIcon, @NonNull ImageView micLeftButton,
            @NonNull ImageView micRightButton, @NonNull ImageView swapIcon,
            @NonNull LottieAnimationView leftMicAnimation, @NonNull LottieAnimationView rightMicAnimation,
            @NonNull LinearLayout inputLangButton, @NonNull LinearLayout outputLangButton,
            @NonNull LinearLayout languageBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView inputLangBottom, @NonNull TextView outputLangBottom,
            @NonNull TextView inputLangTop, @NonNull TextView outputLangTop) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.infoButton = infoButton;
        this.settingsButton = settingsButton;
        this.playTypeIcon = playTypeIcon;
        this.micLeftButton = micLeftButton;
        this.micRightButton = micRightButton;
        this.swapIcon = swapIcon;
        this.leftMicAnimation = leftMicAnimation;
        this.rightMicAnimation = rightMicAnimation;
        this.inputLangButton = inputLangButton;
        this.outputLangButton = outputLangButton;
        this.languageBar = languageBar;
        this.recyclerView = recyclerView;
        this.inputLangBottom = inputLangBottom;
        this.outputLangBottom = outputLangBottom;
        this.inputLangTop = inputLangTop;
        this.outputLangTop = outputLangTop;
        // findViewById searches the whole subtree of rootView for output_side_button.
        this.outputSideButton = rootView.findViewById(R.id.output_side_button);
        // The aliases are set after the originals and only copy them. A change made through one
        // name, such as text or visibility, shows through every other name for that view.
        this.inputLanguageText = inputLangTop;
        this.outputLanguageText = outputLangTop;
        this.inputLanguageLabel = inputLangBottom;
        this.outputLanguageLabel = outputLangBottom;
        this.tvLangIn = inputLangTop;
        this.tvLangOut = outputLangTop;
        this.tvLangInLabel = inputLangBottom;
        this.tvLangOutLabel = outputLangBottom;
        this.inputLanguageButton = inputLangButton;
        this.outputLanguageButton = outputLangButton;
        this.inputMicButton = micLeftButton;
        this.outputMicButton = micRightButton;
        this.inputRecordingView = leftMicAnimation;
        this.outputRecordingView = rightMicAnimation;
        this.messageList = recyclerView;
        this.swapButton = swapIcon;
    }

    /**
     * The root is typed as ConstraintLayout, so callers get it without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
