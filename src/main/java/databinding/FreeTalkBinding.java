/*
 * Holds the views of a talk screen for its activity. The constructor stores the root and twelve
 * views passed in, looks up six more by id under that root, and assigns seven alias fields to
 * views it already holds. As a result, tvInput, inputLanguageText and tvLangIn are one TextView,
 * and tvOutput, outputLanguageText and tvLangOut are another. rvList is also messageList, ivClose
 * is backButton, and lavLoading is recordingIndicator. getRoot returns the supplied root.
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
import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.FreeTalkActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class FreeTalkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGallery1;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivGallery3;

    @NonNull
    public final ImageView ivGallery4;

    @NonNull
    public final LottieAnimationView lavLoading;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llRecvList;

    @NonNull
    public final LinearLayout llTranslate;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvInput;

    @NonNull
    public final TextView tvOutput;

    @NonNull
    public final TextView inputLanguageText;

    @NonNull
    public final TextView outputLanguageText;

    @NonNull
    public final TextView tvLangIn;

    @NonNull
    public final TextView tvLangOut;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LottieAnimationView recordingIndicator;

    @NonNull
    public final LinearLayout languageBar;

    @NonNull
    public final LinearLayout sourceLanguageView;

    @NonNull
    public final LinearLayout targetLanguageView;

    @NonNull
    public final ImageView swapButton;

    @NonNull
    public final ImageView talkButtonImage;

    @NonNull
    public final ImageView volumeImage;

    public FreeTalkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivGallery1, @NonNull ImageView ivClear, @NonNull ImageView ivGallery3,
            @NonNull ImageView ivGallery4, @NonNull LottieAnimationView lavLoading,
            @NonNull LinearLayout llRecord, @NonNull LinearLayout llRecvList,
            @NonNull LinearLayout llTranslate, @NonNull RecyclerView rvList, @NonNull TextView tvInput,
            @NonNull TextView tvOutput) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivGallery1 = ivGallery1;
        this.ivClear = ivClear;
        this.ivGallery3 = ivGallery3;
        this.ivGallery4 = ivGallery4;
        this.lavLoading = lavLoading;
        this.llRecord = llRecord;
        this.llRecvList = llRecvList;
        this.llTranslate = llTranslate;
        this.rvList = rvList;
        this.tvInput = tvInput;
        this.tvOutput = tvOutput;
        // These six lookups depend only on the rootView argument and not on the other views passed
        // in, so their place among the assignments does not change the result. They search just
        // the root's subtree.
        this.languageBar = rootView.findViewById(R.id.language_bar);
        this.sourceLanguageView = rootView.findViewById(R.id.source_language_view);
        this.targetLanguageView = rootView.findViewById(R.id.target_language_view);
        this.swapButton = rootView.findViewById(R.id.swap_button);
        this.talkButtonImage = rootView.findViewById(R.id.talk_button_image);
        this.volumeImage = rootView.findViewById(R.id.volume_image);
        // Aliases share objects with the passed-in views. Text written through tvLangIn can be
        // read back through tvInput or inputLanguageText, and a listener set on backButton is the
        // one on ivClose.
        this.inputLanguageText = tvInput;
        this.outputLanguageText = tvOutput;
        this.tvLangIn = tvInput;
        this.tvLangOut = tvOutput;
        this.messageList = rvList;
        this.backButton = ivClose;
        this.recordingIndicator = lavLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
