/*
 * Holds the pay screen's views as final fields so screen code can reach them without looking them
 * up again. The activity passes the root and twenty-three child views to the constructor, which
 * stores each one. The constructor then finds freeTrialText by id under the root and sets
 * freeTrialView to the same object as extraCard. getRoot returns the stored root. Nothing is
 * looked up after construction, so the fields show the view tree as it was when the binding was
 * built.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.R;
import com.selviro.ai.ui.customview.ActivationAgreementCheckBox;

/**
 * Views of com.selviro.ai.ui.AuthPayActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class AuthPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActivationAgreementCheckBox agreementCheckBox;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * The constructor also stores this layout as freeTrialView, so both fields hold one view
     * object.
     */
    @NonNull
    public final LinearLayout extraCard;

    @NonNull
    public final LinearLayout firstCard;

    @NonNull
    public final LinearLayout secondCard;

    @NonNull
    public final LinearLayout thirdCard;

    @NonNull
    public final LinearLayout fourthCard;

    @NonNull
    public final TextView payText;

    @NonNull
    public final TextView deviceInfoText;

    @NonNull
    public final TextView summaryText;

    /**
     * The price, old price and duration texts are numbered first to fourth, like the four card
     * layouts.
     */
    @NonNull
    public final TextView firstPriceText;

    @NonNull
    public final TextView secondPriceText;

    @NonNull
    public final TextView thirdPriceText;

    @NonNull
    public final TextView fourthPriceText;

    @NonNull
    public final TextView firstOldPriceText;

    @NonNull
    public final TextView secondOldPriceText;

    @NonNull
    public final TextView thirdOldPriceText;

    @NonNull
    public final TextView fourthOldPriceText;

    @NonNull
    public final TextView firstDurationText;

    @NonNull
    public final TextView secondDurationText;

    @NonNull
    public final TextView thirdDurationText;

    @NonNull
    public final TextView fourthDurationText;

    /**
     * This is not a separate view: it is extraCard under another name. A change made through
     * either field, such as to visibility or a listener, shows through both.
     */
    @NonNull
    public final LinearLayout freeTrialView;

    /**
     * The activity does not pass this view in. It is found by id free_trial_text under the root.
     */
    @NonNull
    public final TextView freeTrialText;

    /**
     * The parameters follow the field order up to fourthDurationText. Many parameters share a
     * type, so a call that swaps two TextViews still compiles but binds the wrong views.
     */
    public AuthPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActivationAgreementCheckBox agreementCheckBox, @NonNull ImageView backImage,
            @NonNull LinearLayout actionLayout, @NonNull LinearLayout extraCard,
            @NonNull LinearLayout firstCard, @NonNull LinearLayout secondCard,
            @NonNull LinearLayout thirdCard, @NonNull LinearLayout fourthCard, @NonNull TextView payText,
            @NonNull TextView deviceInfoText, @NonNull TextView summaryText,
            @NonNull TextView firstPriceText, @NonNull TextView secondPriceText,
            @NonNull TextView thirdPriceText, @NonNull TextView fourthPriceText,
            @NonNull TextView firstOldPriceText, @NonNull TextView secondOldPriceText,
            @NonNull TextView thirdOldPriceText, @NonNull TextView fourthOldPriceText,
            @NonNull TextView firstDurationText, @NonNull TextView secondDurationText,
            @NonNull TextView thirdDurationText, @NonNull TextView fourthDurationText) {
        this.rootView = rootView;
        this.agreementCheckBox = agreementCheckBox;
        this.backImage = backImage;
        this.actionLayout = actionLayout;
        this.extraCard = extraCard;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.payText = payText;
        this.deviceInfoText = deviceInfoText;
        this.summaryText = summaryText;
        this.firstPriceText = firstPriceText;
        this.secondPriceText = secondPriceText;
        this.thirdPriceText = thirdPriceText;
        this.fourthPriceText = fourthPriceText;
        this.firstOldPriceText = firstOldPriceText;
        this.secondOldPriceText = secondOldPriceText;
        this.thirdOldPriceText = thirdOldPriceText;
        this.fourthOldPriceText = fourthOldPriceText;
        this.firstDurationText = firstDurationText;
        this.secondDurationText = secondDurationText;
        this.thirdDurationText = thirdDurationText;
        this.fourthDurationText = fourthDurationText;
        // This runs after the passed-in views are stored. findViewById searches the whole subtree
        // of rootView, not only its direct children.
        this.freeTrialText = rootView.findViewById(R.id.free_trial_text);
        // This is set last and only as an alias. No parameter supplies a free-trial layout.
        this.freeTrialView = extraCard;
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
