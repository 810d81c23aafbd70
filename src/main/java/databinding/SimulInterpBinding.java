/*
 * Holds the views of an interpretation screen for its activity. The constructor stores the root
 * and sixteen views passed in, then looks up seven more by id under that root. It also sets five
 * alias fields to views it already holds: tvLangIn is inLangText, tvLangOut is outLangText,
 * modeButton is modeIcon, settingButton is menuButton and targetLangLayout is outLangLayout.
 * getRoot returns the supplied root.
 */
package databinding;

import android.view.View;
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
 * Views of com.selviro.ai.ui.SimulInterpActivity: its getViewBinding inflates the layout, looks these views
 * up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class SimulInterpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView modeIcon;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView menuButton;

    /**
     * Declared as a TextView, unlike the ImageView buttons around it, so code reaching it through
     * this field gets TextView methods, not ImageView ones.
     */
    @NonNull
    public final TextView historyButton;

    @NonNull
    public final ImageView micButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final LottieAnimationView micAnimation;

    @NonNull
    public final LinearLayout swapLayout;

    @NonNull
    public final LinearLayout outLangLayout;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView inLangText;

    @NonNull
    public final TextView outLangText;

    @NonNull
    public final TextView inResultText;

    @NonNull
    public final TextView outResultText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tvLangIn;

    @NonNull
    public final TextView tvLangOut;

    @NonNull
    public final ImageView modeButton;

    @NonNull
    public final ImageView settingButton;

    @NonNull
    public final LinearLayout targetLangLayout;

    @NonNull
    public final LinearLayout languageLayout;

    /**
     * Typed as a plain View, so only View methods such as visibility are available through this
     * field without a cast.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final LinearLayout sourceLangLayout;

    @NonNull
    public final TextView startText;

    @NonNull
    public final ImageView switchLangButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView timeText;

    public SimulInterpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView modeIcon,
            @NonNull ImageView backButton, @NonNull ImageView menuButton, @NonNull TextView historyButton,
            @NonNull ImageView micButton, @NonNull ImageView clearButton,
            @NonNull LottieAnimationView micAnimation, @NonNull LinearLayout swapLayout,
            @NonNull LinearLayout outLangLayout, @NonNull LinearLayout controlLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView inLangText, @NonNull TextView outLangText,
            @NonNull TextView inResultText, @NonNull TextView outResultText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.modeIcon = modeIcon;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.historyButton = historyButton;
        this.micButton = micButton;
        this.clearButton = clearButton;
        this.micAnimation = micAnimation;
        this.swapLayout = swapLayout;
        this.outLangLayout = outLangLayout;
        this.controlLayout = controlLayout;
        this.recyclerView = recyclerView;
        this.inLangText = inLangText;
        this.outLangText = outLangText;
        this.inResultText = inResultText;
        this.outResultText = outResultText;
        this.statusText = statusText;
        // These seven lookups read only the rootView argument and search its subtree. They do not
        // depend on the views passed in, so their order among the assignments does not change what
        // they find.
        this.languageLayout = rootView.findViewById(R.id.language_layout);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.sourceLangLayout = rootView.findViewById(R.id.source_lang_layout);
        this.startText = rootView.findViewById(R.id.start_text);
        this.switchLangButton = rootView.findViewById(R.id.switch_lang_button);
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.timeText = rootView.findViewById(R.id.time_text);
        // Each alias is the very object passed in. Showing outLangLayout through targetLangLayout,
        // or setting a click listener on modeButton, acts on outLangLayout or modeIcon
        // respectively, because no second view exists.
        this.tvLangIn = inLangText;
        this.tvLangOut = outLangText;
        this.modeButton = modeIcon;
        this.settingButton = menuButton;
        this.targetLangLayout = outLangLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same ConstraintLayout object stored first in the constructor, under which
        // every id lookup above searched.
        return rootView;
    }
}
