/*
 * Binds the user-info screen. inflate creates layout ai_activity_user_info and passes its root to
 * bind. bind looks up fifteen required child views by id and hands them, with the root, to the
 * private constructor. If any required view is missing, bind throws a NullPointerException naming
 * that id rather than returning a partial binding. tvNickname and tvNicknameDetail are extra names
 * for tvName's view, set in the constructor rather than looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of layout ai_activity_user_info, the screen of com.selviro.ai.ui.UserInfoActivity.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class UserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final View rowAiPhrases;

    @NonNull
    public final View rowAuthorizationInformation;

    @NonNull
    public final View rowEmail;

    @NonNull
    public final View rowPersonalInfo;

    @NonNull
    public final View rowPhoneNumber;

    @NonNull
    public final View rowPhrases;

    @NonNull
    public final View rowSettings;

    @NonNull
    public final View rowThirdVoiceAssist;

    @NonNull
    public final TextView tvCalltrans;

    @NonNull
    public final TextView tvClientId;

    @NonNull
    public final TextView tvMail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvVoiceTranslation;

    /**
     * Same view as tvName, so text written here replaces the name text.
     */
    @NonNull
    public final TextView tvNickname;

    /**
     * Also the tvName view; it and tvNickname are two aliases of one widget.
     */
    @NonNull
    public final TextView tvNicknameDetail;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
            @NonNull View rowAiPhrases, @NonNull View rowAuthorizationInformation, @NonNull View rowEmail,
            @NonNull View rowPersonalInfo, @NonNull View rowPhoneNumber, @NonNull View rowPhrases,
            @NonNull View rowSettings, @NonNull View rowThirdVoiceAssist, @NonNull TextView tvCalltrans,
            @NonNull TextView tvClientId, @NonNull TextView tvMail, @NonNull TextView tvName,
            @NonNull TextView tvPhoneNumber, @NonNull TextView tvVoiceTranslation) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.rowAiPhrases = rowAiPhrases;
        this.rowAuthorizationInformation = rowAuthorizationInformation;
        this.rowEmail = rowEmail;
        this.rowPersonalInfo = rowPersonalInfo;
        this.rowPhoneNumber = rowPhoneNumber;
        this.rowPhrases = rowPhrases;
        this.rowSettings = rowSettings;
        this.rowThirdVoiceAssist = rowThirdVoiceAssist;
        this.tvCalltrans = tvCalltrans;
        this.tvClientId = tvClientId;
        this.tvMail = tvMail;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvVoiceTranslation = tvVoiceTranslation;
        // Both nickname aliases take tvName rather than a separate lookup, so the layout needs no
        // extra ids for them.
        this.tvNickname = tvName;
        this.tvNicknameDetail = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that inflate returns the layout's own root rather
        // than parent. A given parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.ai_activity_user_info, parent, false);
        if (attachToParent) {
            // Adding the root here replaces inflate's own attach step. A null parent with
            // attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        // bind throws if any required view is absent, so a returned binding always has every field
        // filled.
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // Lookups run in field order, and the first missing view breaks out of this block. If
        // several views are absent, only the first one is reported.
        missingId: {
            id = R.id.iv_head;
            // findChildViewById returns null when no view under rootView carries the id; that null
            // takes the break.
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.row_ai_phrases;
            View rowAiPhrases = ViewBindings.findChildViewById(rootView, id);
            if (rowAiPhrases == null) {
                break missingId;
            }

            id = R.id.row_authorization_information;
            View rowAuthorizationInformation = ViewBindings.findChildViewById(rootView, id);
            if (rowAuthorizationInformation == null) {
                break missingId;
            }

            id = R.id.row_email;
            View rowEmail = ViewBindings.findChildViewById(rootView, id);
            if (rowEmail == null) {
                break missingId;
            }

            id = R.id.row_personal_info;
            View rowPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (rowPersonalInfo == null) {
                break missingId;
            }

            id = R.id.row_phone_number;
            View rowPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (rowPhoneNumber == null) {
                break missingId;
            }

            id = R.id.row_phrases;
            View rowPhrases = ViewBindings.findChildViewById(rootView, id);
            if (rowPhrases == null) {
                break missingId;
            }

            id = R.id.row_settings;
            View rowSettings = ViewBindings.findChildViewById(rootView, id);
            if (rowSettings == null) {
                break missingId;
            }

            id = R.id.row_third_voice_assist;
            View rowThirdVoiceAssist = ViewBindings.findChildViewById(rootView, id);
            if (rowThirdVoiceAssist == null) {
                break missingId;
            }

            id = R.id.tv_calltrans;
            TextView tvCalltrans = ViewBindings.findChildViewById(rootView, id);
            if (tvCalltrans == null) {
                break missingId;
            }

            id = R.id.tv_client_id;
            TextView tvClientId = ViewBindings.findChildViewById(rootView, id);
            if (tvClientId == null) {
                break missingId;
            }

            id = R.id.tv_mail;
            TextView tvMail = ViewBindings.findChildViewById(rootView, id);
            if (tvMail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_voice_translation;
            TextView tvVoiceTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTranslation == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new UserInfoBinding((ConstraintLayout) rootView, ivHead, rowAiPhrases,
                    rowAuthorizationInformation, rowEmail, rowPersonalInfo, rowPhoneNumber, rowPhrases,
                    rowSettings, rowThirdVoiceAssist, tvCalltrans, tvClientId, tvMail, tvName, tvPhoneNumber,
                    tvVoiceTranslation);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // gives the full name, for example "<package>:id/tv_mail".
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads "Missing required view with ID: " followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
