/*
 * Binds the seven views of the feedback layout to final fields, so callers reach them without
 * their own lookups. Either inflate overload builds the layout and hands its root to bind, or a
 * caller with a root it already has calls bind directly. bind finds each view by id and throws a
 * NullPointerException naming the first one it cannot find. A finished binding holds every view as
 * non-null.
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
 * Views of layout ai_activity_feedback, the screen of com.selviro.ai.ui.FeedbackActivity.
 */
public final class FeedbackBinding implements ViewBinding {
    /**
     * bind casts the root it is given to ConstraintLayout, so a root of any other type throws
     * ClassCastException before a binding exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so each instance comes from bind after all seven lookups have succeeded.
     */
    private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
            @NonNull EditText etContact, @NonNull EditText etContent, @NonNull ImageView ivBack,
            @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.countText = countText;
        this.etContact = etContact;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated views get no layout params from a container and are not
        // attached; the caller must add getRoot somewhere itself, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind needs; true
        // would return parent instead. parent still lends layout params, and it must be non-null
        // when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.ai_activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // Each lookup stores its id before searching, and a null result jumps to the throw below.
        // For example, if et_contact is absent, count_text was already found, id holds
        // R.id.et_contact, and the five later ids are never searched.
        missingId: {
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.et_contact;
            EditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new FeedbackBinding((ConstraintLayout) rootView, countText, etContact, etContent, ivBack,
                    ivDelete, ivImage, tvSubmit);
        }
        // getResourceName gives the full package:type/entry name, so the message names one exact
        // layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
