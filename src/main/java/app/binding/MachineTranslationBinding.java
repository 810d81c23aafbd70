/*
 * Binds the thirteen distinct views of the machine-translation layout and exposes eight more field
 * names that alias five of them, giving twenty-one public fields. inflate builds the layout and
 * passes its root to bind. bind looks up every view by id in the order of the primary fields and
 * throws a NullPointerException naming the first id it cannot find. Only a complete set reaches
 * the private constructor, which then copies five of the views into their alias fields. Writes
 * through any alias act on the same view object as its primary field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of layout ai_activity_machine_translation, the screen of
 * com.selviro.ai.ui.MachineTranslationActivity.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class MachineTranslationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed View, like leftLanguage, rightLanguage, topBack and translateBtn, so only View methods
     * such as click listeners are available without a cast.
     */
    @NonNull
    public final View arrowBtn;

    @NonNull
    public final TextView btnMt;

    @NonNull
    public final EditText etData;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final View leftLanguage;

    @NonNull
    public final ImageView mPlay;

    @NonNull
    public final View rightLanguage;

    @NonNull
    public final View topBack;

    @NonNull
    public final View translateBtn;

    @NonNull
    public final TextView tvLanguageIn;

    @NonNull
    public final TextView tvLanguageOut;

    @NonNull
    public final TextView tvResultText;

    /**
     * etData under another name; etSourceText below is the same EditText as well, so the input box
     * has three fields.
     */
    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final EditText etSourceText;

    /**
     * tvLangIn repeats this alias: both are tvLanguageIn.
     */
    @NonNull
    public final TextView inputLanguageText;

    @NonNull
    public final TextView tvLangIn;

    /**
     * Like tvLangOut, the same TextView as tvLanguageOut.
     */
    @NonNull
    public final TextView outputLanguageText;

    @NonNull
    public final TextView tvLangOut;

    /**
     * The same TextView as tvResultText, so setting text here changes what tvResultText shows.
     */
    @NonNull
    public final TextView outputText;

    /**
     * The same ImageView as mPlay.
     */
    @NonNull
    public final ImageView playIcon;

    private MachineTranslationBinding(@NonNull ConstraintLayout rootView, @NonNull View arrowBtn,
            @NonNull TextView btnMt, @NonNull EditText etData, @NonNull ImageView ivClear,
            @NonNull ImageView ivCopy, @NonNull View leftLanguage, @NonNull ImageView mPlay,
            @NonNull View rightLanguage, @NonNull View topBack, @NonNull View translateBtn,
            @NonNull TextView tvLanguageIn, @NonNull TextView tvLanguageOut,
            @NonNull TextView tvResultText) {
        this.rootView = rootView;
        this.arrowBtn = arrowBtn;
        this.btnMt = btnMt;
        this.etData = etData;
        this.ivClear = ivClear;
        this.ivCopy = ivCopy;
        this.leftLanguage = leftLanguage;
        this.mPlay = mPlay;
        this.rightLanguage = rightLanguage;
        this.topBack = topBack;
        this.translateBtn = translateBtn;
        this.tvLanguageIn = tvLanguageIn;
        this.tvLanguageOut = tvLanguageOut;
        this.tvResultText = tvResultText;
        // Aliases reuse the arguments, so by view: etData has 3 names, tvLanguageIn and
        // tvLanguageOut have 3 each, tvResultText and mPlay have 2 each, and the other eight have
        // one each, for 3+3+3+2+2+8 = 21 public fields.
        this.inputEdit = etData;
        this.etSourceText = etData;
        this.inputLanguageText = tvLanguageIn;
        this.tvLangIn = tvLanguageIn;
        this.outputLanguageText = tvLanguageOut;
        this.tvLangOut = tvLanguageOut;
        this.outputText = tvResultText;
        this.playIcon = mPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MachineTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MachineTranslationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root, which bind casts to
        // ConstraintLayout; true would return parent. parent must be non-null when attachToParent
        // is true, because addView is called on it.
        View root = inflater.inflate(R.layout.ai_activity_machine_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MachineTranslationBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // A null from any lookup jumps past the constructor to the throw. For example, if m_play
        // is missing, the six views before it were found, id is R.id.m_play, and right_language
        // through tv_result_text are never searched.
        missingId: {
            id = R.id.arrow_btn;
            // findChildViewById returns null when no view under the root has the id. A view that
            // has the id but a different class instead fails with ClassCastException at the
            // assignment and never reaches the missing-id message.
            View arrowBtn = ViewBindings.findChildViewById(rootView, id);
            if (arrowBtn == null) {
                break missingId;
            }

            id = R.id.btn_mt;
            TextView btnMt = ViewBindings.findChildViewById(rootView, id);
            if (btnMt == null) {
                break missingId;
            }

            id = R.id.et_data;
            EditText etData = ViewBindings.findChildViewById(rootView, id);
            if (etData == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.left_language;
            View leftLanguage = ViewBindings.findChildViewById(rootView, id);
            if (leftLanguage == null) {
                break missingId;
            }

            id = R.id.m_play;
            ImageView mPlay = ViewBindings.findChildViewById(rootView, id);
            if (mPlay == null) {
                break missingId;
            }

            id = R.id.right_language;
            View rightLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rightLanguage == null) {
                break missingId;
            }

            id = R.id.top_back;
            View topBack = ViewBindings.findChildViewById(rootView, id);
            if (topBack == null) {
                break missingId;
            }

            id = R.id.translate_btn;
            View translateBtn = ViewBindings.findChildViewById(rootView, id);
            if (translateBtn == null) {
                break missingId;
            }

            id = R.id.tv_language_in;
            TextView tvLanguageIn = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageIn == null) {
                break missingId;
            }

            id = R.id.tv_language_out;
            TextView tvLanguageOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageOut == null) {
                break missingId;
            }

            id = R.id.tv_result_text;
            TextView tvResultText = ViewBindings.findChildViewById(rootView, id);
            if (tvResultText == null) {
                break missingId;
            }

            return new MachineTranslationBinding((ConstraintLayout) rootView, arrowBtn, btnMt, etData, ivClear,
                    ivCopy, leftLanguage, mPlay, rightLanguage, topBack, translateBtn, tvLanguageIn,
                    tvLanguageOut, tvResultText);
        }
        // getResourceName yields package:type/entry, so the message carries the full id name
        // rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
