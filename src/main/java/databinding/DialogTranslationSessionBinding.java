/*
 * Binds the views of one dialog layout. inflate creates the layout with no parent and hands its
 * root to bind. bind looks up each required child by a fixed numeric id in a set order, stops at
 * the first one that is absent and throws an exception naming it. If every child is present, bind
 * builds the binding from the root and the found views. The constructor then points alias fields
 * at those same objects, so one view can be reached under two or three names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of the voice-assistant dialog layout, dialog_translation_session, shared by
 * VoiceAssistantDialogFragment, VoiceAssistantCommonDialogFragment and VoiceAssistantDialog. The three
 * dialogs name the three option texts firstOption / firstButton / transferImage, ..., and the root
 * ltWeight; those names are fields naming the same views. Ids are the numbers the layout pins.
 */
public final class DialogTranslationSessionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView firstOption;
    @NonNull
    public final TextView secondOption;
    @NonNull
    public final TextView thirdOption;
    @NonNull
    public final View closeView;
    public final ConstraintLayout ltWeight;
    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;
    public final TextView transferImage;
    public final TextView voiceSwitch;
    public final TextView micIcon;

    private DialogTranslationSessionBinding(ConstraintLayout root, TextView contentText, TextView firstOption,
            TextView secondOption, TextView thirdOption, View closeView) {
        this.root = root;
        this.contentText = contentText;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.closeView = closeView;
        // ltWeight is the root itself. firstButton and transferImage are firstOption, secondButton
        // and voiceSwitch are secondOption, and thirdButton and micIcon are thirdOption. Text or
        // listeners set through any of these names land on the single shared view.
        this.ltWeight = root;
        this.firstButton = firstOption;
        this.secondButton = secondOption;
        this.thirdButton = thirdOption;
        this.transferImage = firstOption;
        this.voiceSwitch = secondOption;
        this.micIcon = thirdOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTranslationSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is not attached to any view
        // hierarchy, and bind receives that root directly.
        return bind(inflater.inflate(R.layout.dialog_translation_session, null, false));
    }

    @NonNull
    public static DialogTranslationSessionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // failed. The code after the block therefore reports exactly that one. For example, if the
        // first two checks pass but the lookup for 2131231829 returns null, id stays 2131231829
        // and the exception names that resource. Reaching the return inside the block means every
        // lookup succeeded.
        missingId: {
            // iv_scan_device, row_call_trans and translation_session_text_view5 are only checked for presence.
            id = 2131231161;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131231355;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131231829;
            // Only the views the constructor takes are kept in variables. The ids tested just
            // against null must exist but are not stored.
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = 2131231881;
            TextView firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = 2131231882;
            TextView secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            id = 2131231883;
            TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }
            id = 2131231999;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131232020;
            View closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // so the layout's top element must stay that type.
            return new DialogTranslationSessionBinding((ConstraintLayout) rootView, contentText, firstOption,
                    secondOption, thirdOption, closeView);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name rather than the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
