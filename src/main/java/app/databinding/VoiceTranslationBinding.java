/*
 * Binds the voice translation layout to typed fields so a screen can reach its views without
 * looking them up itself. Either inflate overload builds the view tree and passes its root to
 * bind, which finds 21 required views by id in a fixed order. The constructor then stores them,
 * and getRoot hands back the root. The first view that is missing stops binding with an exception
 * naming its id, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of layout ai_activity_voice_translation, the screen of com.selviro.ai.ui.VoiceTranslationActivity.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class VoiceTranslationBinding implements ViewBinding {
    /**
     * Holds the root that bind received, cast to ConstraintLayout; callers reach it only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View actionLayout;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final View editButton;

    @NonNull
    public final ImageView imgPlayType;

    @NonNull
    public final View imgReset;

    @NonNull
    public final View imgTip;

    @NonNull
    public final ImageView ivVolume;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final LinearLayout layoutTip;

    @NonNull
    public final LinearLayout llLang;

    @NonNull
    public final LinearLayout llLangIn;

    @NonNull
    public final LinearLayout llLangOut;

    @NonNull
    public final View resultLayout;

    @NonNull
    public final View swapButton;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvLangIn;

    @NonNull
    public final TextView tvLangOut;

    @NonNull
    public final TextView tvPlaying;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvStop;

    /**
     * Holds the same TextView object as tvLangIn, not a copy.
     */
    @NonNull
    public final TextView inputLanguageText;

    /**
     * Holds the same TextView object as tvLangOut.
     */
    @NonNull
    public final TextView outputLanguageText;

    /**
     * Holds the same RecyclerView as chatList, so an adapter set through either name is seen
     * through both.
     */
    @NonNull
    public final RecyclerView rvTranslation;

    /**
     * Holds the same LinearLayout as llLang.
     */
    @NonNull
    public final LinearLayout languageBar;

    /**
     * Holds the same LinearLayout as llLangIn.
     */
    @NonNull
    public final LinearLayout sourceLanguageButton;

    /**
     * Holds the same LinearLayout as llLangOut.
     */
    @NonNull
    public final LinearLayout targetLanguageButton;

    /**
     * Holds the same view as imgReset, so a click listener set on clearButton replaces one set on
     * imgReset.
     */
    @NonNull
    public final View clearButton;

    /**
     * Private, so bind is the only place a binding is built, and it calls this only after every
     * lookup has succeeded.
     */
    private VoiceTranslationBinding(@NonNull ConstraintLayout rootView, @NonNull View actionLayout,
            @NonNull RecyclerView chatList, @NonNull View contentLayout, @NonNull View editButton,
            @NonNull ImageView imgPlayType, @NonNull View imgReset, @NonNull View imgTip,
            @NonNull ImageView ivVolume, @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutTip,
            @NonNull LinearLayout llLang, @NonNull LinearLayout llLangIn, @NonNull LinearLayout llLangOut,
            @NonNull View resultLayout, @NonNull View swapButton, @NonNull TextView tvExit,
            @NonNull TextView tvLangIn, @NonNull TextView tvLangOut, @NonNull TextView tvPlaying,
            @NonNull TextView tvRecord, @NonNull TextView tvStop) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.chatList = chatList;
        this.contentLayout = contentLayout;
        this.editButton = editButton;
        this.imgPlayType = imgPlayType;
        this.imgReset = imgReset;
        this.imgTip = imgTip;
        this.ivVolume = ivVolume;
        this.layoutEmpty = layoutEmpty;
        this.layoutTip = layoutTip;
        this.llLang = llLang;
        this.llLangIn = llLangIn;
        this.llLangOut = llLangOut;
        this.resultLayout = resultLayout;
        this.swapButton = swapButton;
        this.tvExit = tvExit;
        this.tvLangIn = tvLangIn;
        this.tvLangOut = tvLangOut;
        this.tvPlaying = tvPlaying;
        this.tvRecord = tvRecord;
        this.tvStop = tvStop;
        // The alias fields reuse the parameters already passed in; there is no second lookup and
        // no second view.
        this.inputLanguageText = tvLangIn;
        this.outputLanguageText = tvLangOut;
        this.rvTranslation = chatList;
        this.languageBar = llLang;
        this.sourceLanguageButton = llLangIn;
        this.targetLanguageButton = llLangOut;
        this.clearButton = imgReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has no container to build layout params from, so the
        // root's own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceTranslationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the parent only supplies layout params; attaching is done by hand
        // below so that bind receives the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.ai_activity_voice_translation, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a non-null parent is required, since addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceTranslationBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view it was
        // seeking, so falling past the block always means a view was missing.
        missingId: {
            id = R.id.action_layout;
            View actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.chat_list;
            // The result is assigned to a typed variable, so a view that has this id but is not a
            // RecyclerView throws ClassCastException instead of the missing-view error.
            RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
            if (chatList == null) {
                break missingId;
            }

            id = R.id.content_layout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.edit_button;
            View editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.img_play_type;
            ImageView imgPlayType = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayType == null) {
                break missingId;
            }

            id = R.id.img_reset;
            View imgReset = ViewBindings.findChildViewById(rootView, id);
            if (imgReset == null) {
                break missingId;
            }

            id = R.id.img_tip;
            View imgTip = ViewBindings.findChildViewById(rootView, id);
            if (imgTip == null) {
                break missingId;
            }

            id = R.id.iv_volume;
            ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
            if (ivVolume == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layout_tip;
            LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutTip == null) {
                break missingId;
            }

            id = R.id.ll_lang;
            LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
            if (llLang == null) {
                break missingId;
            }

            id = R.id.ll_lang_in;
            LinearLayout llLangIn = ViewBindings.findChildViewById(rootView, id);
            if (llLangIn == null) {
                break missingId;
            }

            id = R.id.ll_lang_out;
            LinearLayout llLangOut = ViewBindings.findChildViewById(rootView, id);
            if (llLangOut == null) {
                break missingId;
            }

            id = R.id.result_layout;
            View resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.swap_button;
            View swapButton = ViewBindings.findChildViewById(rootView, id);
            if (swapButton == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_lang_in;
            TextView tvLangIn = ViewBindings.findChildViewById(rootView, id);
            if (tvLangIn == null) {
                break missingId;
            }

            id = R.id.tv_lang_out;
            TextView tvLangOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLangOut == null) {
                break missingId;
            }

            id = R.id.tv_playing;
            TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaying == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            return new VoiceTranslationBinding((ConstraintLayout) rootView, actionLayout, chatList, contentLayout,
                    editButton, imgPlayType, imgReset, imgTip, ivVolume, layoutEmpty, layoutTip, llLang,
                    llLangIn, llLangOut, resultLayout, swapButton, tvExit, tvLangIn, tvLangOut, tvPlaying,
                    tvRecord, tvStop);
        }
        // For example, if action_layout is found and chat_list is not, id still holds
        // R.id.chat_list here, and the message ends with its resource name in the form
        // package:id/chat_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
