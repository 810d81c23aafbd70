/*
 * Binds the views of one translated chat row. Each of the four inflate methods inflates a
 * different row layout without attaching it and passes the root to bind. bind finds seven child
 * views by id and builds the binding. Every layout goes through the same bind, so each one must
 * contain all seven ids or bind throws. The constructor stores each view once under its own name
 * and once more under a second name, so the alias fields and the plain fields hold the same
 * objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * A translated chat row: avatar, label, source text, divider, translation and the play / stop
 * buttons, one layout per side or role. ChatAdapter reads the same views as tvSrc, tvTrans, ivPlay
 * and playingView.
 */
public final class ChatRowBinding implements ViewBinding {
    public final View root;
    public final ImageView avatar;
    public final View labelView;
    public final TextView sourceText;
    public final View transDivider;
    public final TextView translationText;
    public final ImageView playButton;
    public final View stopButton;
    public final TextView tvSrc;
    public final TextView tvTrans;
    public final ImageView ivPlay;
    public final View playingView;

    /**
     * The constructor is private, so bind is the only way in, and a binding exists only after all
     * seven views were found.
     */
    private ChatRowBinding(View root, ImageView avatar, View labelView, TextView sourceText, View transDivider,
            TextView translationText, ImageView playButton, View stopButton) {
        this.root = root;
        this.avatar = avatar;
        this.labelView = labelView;
        this.sourceText = sourceText;
        this.transDivider = transDivider;
        this.translationText = translationText;
        this.playButton = playButton;
        this.stopButton = stopButton;
        // The last four assignments add second names, not new views: tvSrc is sourceText, tvTrans
        // is translationText, ivPlay is playButton and playingView is stopButton.
        this.tvSrc = sourceText;
        this.tvTrans = translationText;
        this.ivPlay = playButton;
        this.playingView = stopButton;
    }

    /** The row on the right (the other speaker), item_chat_row_right. */
    @NonNull
    public static ChatRowBinding inflateRight(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToParent is false, so the parent only supplies layout params, and the caller must
        // attach the returned root itself. The other three inflate methods work the same way.
        return bind(inflater.inflate(R.layout.item_chat_row_right, parent, false));
    }

    /** The row on the left (the user), item_chat_row_left. */
    @NonNull
    public static ChatRowBinding inflateLeft(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_chat_row_left, parent, false));
    }

    /** The row of role A, item_chat_row_role_a. */
    @NonNull
    public static ChatRowBinding inflateRoleA(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_chat_row_role_a, parent, false));
    }

    /** The row of role B, item_chat_row_role_b. */
    @NonNull
    public static ChatRowBinding inflateRoleB(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_chat_row_role_b, parent, false));
    }

    /**
     * Looks the views up in a fixed order and stops at the first missing one. id still holds that
     * view's id, so the error names it. When every view is present, the labeled block returns and
     * the throw is never reached.
     */
    @NonNull
    public static ChatRowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works like a set of early exits: each break skips the return and jumps
        // to the error code below.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.label_view;
            View labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.source_text;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }
            id = R.id.trans_divider;
            View transDivider = ViewBindings.findChildViewById(rootView, id);
            if (transDivider == null) {
                break missingId;
            }
            id = R.id.translation_text;
            TextView translationText = ViewBindings.findChildViewById(rootView, id);
            if (translationText == null) {
                break missingId;
            }
            id = R.id.play_button;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.stop_button;
            View stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }
            return new ChatRowBinding(rootView, avatar, labelView, sourceText, transDivider, translationText,
                    playButton, stopButton);
        }
        // Turns the numeric id into its full resource name. For example, a missing stop button
        // gives a name ending in id/stop_button.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks one id fails here, when the row is bound, instead of leaving a null
        // field that fails on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
