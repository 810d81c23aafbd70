/*
 * Stores the home screen's views: eighteen constructor arguments fill the main fields,
 * tvDeviceName and layoutDevice repeat titleText and actionRow, and speechLayout and
 * recordCardLayout are found by id under the root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.AIHomeRecordCardActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class AIHomeRecordCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeLinearLayout mainEntry;

    @NonNull
    public final ShapeLinearLayout watchEntry;

    @NonNull
    public final ShapeLinearLayout quickEntry;

    @NonNull
    public final ShapeLinearLayout drawEntry;

    @NonNull
    public final ShapeLinearLayout shareDrawEntry;

    @NonNull
    public final ImageView conversationButton;

    @NonNull
    public final ImageView iconButton;

    /**
     * ShapeableImageView is Material's image view that clips its content to its shape appearance;
     * callers set the picture on it as on any ImageView.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeLinearLayout toolEntry;

    @NonNull
    public final ShapeLinearLayout localEntry;

    @NonNull
    public final ShapeLinearLayout serviceEntry;

    @NonNull
    public final ShapeLinearLayout moreEntry;

    @NonNull
    public final ShapeLinearLayout extraEntry;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ShapeLinearLayout optionEntry;

    @NonNull
    public final LinearLayout developerRow;

    @NonNull
    public final TextView titleText;

    /**
     * Same object as titleText: writing a device name here replaces the title, since there is only
     * one TextView.
     */
    @NonNull
    public final TextView tvDeviceName;

    /**
     * Same object as actionRow; showing or hiding layoutDevice shows or hides actionRow.
     */
    @NonNull
    public final LinearLayout layoutDevice;

    /**
     * Found by R.id.speech_layout under the root rather than passed in; null when the layout has
     * no such view.
     */
    @NonNull
    public final LinearLayout speechLayout;

    /**
     * Looked up by R.id.main_content, so its field name and its id differ; findViewById also
     * checks the root itself, so this is the root whenever the root carries that id.
     */
    @NonNull
    public final ConstraintLayout recordCardLayout;

    /**
     * Argument order must match the activity's call; every field except speechLayout and
     * recordCardLayout comes from these arguments.
     */
    public AIHomeRecordCardBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeLinearLayout mainEntry,
            @NonNull ShapeLinearLayout watchEntry, @NonNull ShapeLinearLayout quickEntry,
            @NonNull ShapeLinearLayout drawEntry, @NonNull ShapeLinearLayout shareDrawEntry,
            @NonNull ImageView conversationButton, @NonNull ImageView iconButton,
            @NonNull ShapeableImageView avatarImage, @NonNull ShapeLinearLayout toolEntry,
            @NonNull ShapeLinearLayout localEntry, @NonNull ShapeLinearLayout serviceEntry,
            @NonNull ShapeLinearLayout moreEntry, @NonNull ShapeLinearLayout extraEntry,
            @NonNull LinearLayout actionRow, @NonNull ShapeLinearLayout optionEntry,
            @NonNull LinearLayout developerRow, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.mainEntry = mainEntry;
        this.watchEntry = watchEntry;
        this.quickEntry = quickEntry;
        this.drawEntry = drawEntry;
        this.shareDrawEntry = shareDrawEntry;
        this.conversationButton = conversationButton;
        this.iconButton = iconButton;
        this.avatarImage = avatarImage;
        this.toolEntry = toolEntry;
        this.localEntry = localEntry;
        this.serviceEntry = serviceEntry;
        this.moreEntry = moreEntry;
        this.extraEntry = extraEntry;
        this.actionRow = actionRow;
        this.optionEntry = optionEntry;
        this.developerRow = developerRow;
        this.titleText = titleText;
        // Both lookups search the whole subtree of the rootView parameter and must find views of
        // the declared types, or the assignment throws ClassCastException.
        this.speechLayout = rootView.findViewById(R.id.speech_layout);
        this.recordCardLayout = rootView.findViewById(R.id.main_content);
        this.tvDeviceName = titleText;
        this.layoutDevice = actionRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root handed to the constructor.
        return rootView;
    }
}
