/*
 * Stores the call screen's views: nine constructor arguments fill the main fields, recyclerView
 * repeats chatRecycler, and six views (btnMore, btnPause and four layouts) are found by id under
 * the root.
 */
package databinding;

import android.view.View;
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
 * Views of com.selviro.ai.ui.AIChatCallActivity: its getViewBinding inflates the layout, looks these views
 * up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class AIChatCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView speakerButton;

    @NonNull
    public final ImageView muteButton;

    /**
     * LottieAnimationView extends ImageView, so callers can set an image on it or play an
     * animation.
     */
    @NonNull
    public final LottieAnimationView minimizeButton;

    @NonNull
    public final RecyclerView chatRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusText;

    /**
     * Typed as plain View, so only View methods are reachable through avatarView and hangupButton
     * without a cast.
     */
    @NonNull
    public final View avatarView;

    @NonNull
    public final View hangupButton;

    /**
     * Same object as chatRecycler; adapter or scroll changes through either name affect the one
     * list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final ImageView btnPause;

    @NonNull
    public final LinearLayout layoutActive;

    @NonNull
    public final LinearLayout layoutInactive;

    @NonNull
    public final LinearLayout layoutMore;

    @NonNull
    public final LinearLayout layoutRunning;

    public AIChatCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView speakerButton,
            @NonNull ImageView muteButton, @NonNull LottieAnimationView minimizeButton,
            @NonNull RecyclerView chatRecycler, @NonNull TextView titleText, @NonNull TextView statusText,
            @NonNull View avatarView, @NonNull View hangupButton) {
        this.rootView = rootView;
        this.speakerButton = speakerButton;
        this.muteButton = muteButton;
        this.minimizeButton = minimizeButton;
        this.chatRecycler = chatRecycler;
        this.titleText = titleText;
        this.statusText = statusText;
        this.avatarView = avatarView;
        this.hangupButton = hangupButton;
        // These lookups read the rootView parameter; each returns null when no view under the root
        // has that id, and the field then holds null.
        this.btnMore = rootView.findViewById(R.id.btn_more);
        this.btnPause = rootView.findViewById(R.id.btn_pause);
        // The four LinearLayouts, like the two buttons, are searched through the whole tree under
        // rootView, not only its direct children.
        this.layoutActive = rootView.findViewById(R.id.layout_active);
        this.layoutInactive = rootView.findViewById(R.id.layout_inactive);
        this.layoutMore = rootView.findViewById(R.id.layout_more);
        this.layoutRunning = rootView.findViewById(R.id.layout_running);
        this.recyclerView = chatRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed in as rootView.
        return rootView;
    }
}
