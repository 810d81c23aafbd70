/*
 * Holds the About screen's views, each taken straight from a constructor argument with no lookup
 * or alias, so the activity alone decides which views fill these fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Views of com.selviro.ai.ui.AboutActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 */
public final class AboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * The five items from itemShare to itemAgreement are all ShapeLinearLayout rows, so swapping
     * two of them at the call compiles and binds the wrong row.
     */
    @NonNull
    public final ShapeLinearLayout itemShare;

    @NonNull
    public final ShapeLinearLayout itemCheckUpdate;

    @NonNull
    public final ShapeLinearLayout itemPrivacy;

    @NonNull
    public final ShapeLinearLayout itemContact;

    @NonNull
    public final ShapeLinearLayout itemAgreement;

    /**
     * appNameText and versionText are the last two arguments; swapping them at the call would
     * compile too, since both are TextView.
     */
    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView versionText;

    /**
     * Every field is final and set once here; nothing in this class changes them later.
     */
    public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull ShapeLinearLayout itemShare, @NonNull ShapeLinearLayout itemCheckUpdate,
            @NonNull ShapeLinearLayout itemPrivacy, @NonNull ShapeLinearLayout itemContact,
            @NonNull ShapeLinearLayout itemAgreement, @NonNull TextView appNameText,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.itemShare = itemShare;
        this.itemCheckUpdate = itemCheckUpdate;
        this.itemPrivacy = itemPrivacy;
        this.itemContact = itemContact;
        this.itemAgreement = itemAgreement;
        this.appNameText = appNameText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
