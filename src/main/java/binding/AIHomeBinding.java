/*
 * Keeps the AI home screen's views in one place for its activity. The constructor stores the
 * twenty-one views passed in after the root and makes tvDeviceName a second reference to vTitle.
 * It then finds eight more views under the root by resource id. getRoot hands back the root
 * layout. Every field is final, so what the constructor assigns is fixed for the life of the
 * binding.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.AIHomeActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class AIHomeBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot, as the ViewBinding contract
     * expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeLinearLayout mModeSmallTalk;

    @NonNull
    public final ShapeLinearLayout vChatSettings;

    @NonNull
    public final ShapeLinearLayout mModeCall;

    @NonNull
    public final ShapeLinearLayout mModeMsg;

    @NonNull
    public final ShapeLinearLayout mModeMode;

    @NonNull
    public final ShapeConstraintLayout layoutRecord;

    @NonNull
    public final ShapeConstraintLayout layoutDevice;

    @NonNull
    public final ConstraintLayout layoutFileLoad;

    @NonNull
    public final ImageView vLogo;

    @NonNull
    public final ImageView mModeImg;

    @NonNull
    public final ShapeableImageView rlUserIconContainer;

    @NonNull
    public final ShapeLinearLayout bg;

    @NonNull
    public final ShapeLinearLayout vDooad;

    @NonNull
    public final ShapeLinearLayout vCrescenda;

    @NonNull
    public final ShapeLinearLayout bgAssist;

    @NonNull
    public final ShapeLinearLayout mModeRam;

    @NonNull
    public final LinearLayout layoutUserInfo;

    @NonNull
    public final LinearLayout vAeon;

    @NonNull
    public final ShapeLinearLayout mModeQws;

    @NonNull
    public final LinearLayout mModeChat;

    @NonNull
    public final TextView vTitle;

    /**
     * Not a separate view: the constructor gives it the same TextView as vTitle, so text written
     * through either name changes the one widget.
     */
    @NonNull
    public final TextView tvDeviceName;

    /**
     * This field and the seven after it are not constructor parameters; they are found by id under
     * rootView, so they depend on the inflated layout holding those ids.
     */
    @NonNull
    public final LinearLayout speechLayout;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final View assistantView;

    @NonNull
    public final View featureAEntry;

    @NonNull
    public final View featureBEntry;

    @NonNull
    public final View featureB1Entry;

    @NonNull
    public final View featureCEntry;

    @NonNull
    public final View featureEEntry;

    /**
     * Parameters are positional, and several share a type, such as the eleven ShapeLinearLayout
     * ones. Swapping two of the same type at the call site still compiles but binds the wrong
     * views to those names.
     */
    public AIHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeLinearLayout mModeSmallTalk,
            @NonNull ShapeLinearLayout vChatSettings, @NonNull ShapeLinearLayout mModeCall,
            @NonNull ShapeLinearLayout mModeMsg, @NonNull ShapeLinearLayout mModeMode,
            @NonNull ShapeConstraintLayout layoutRecord, @NonNull ShapeConstraintLayout layoutDevice,
            @NonNull ConstraintLayout layoutFileLoad, @NonNull ImageView vLogo, @NonNull ImageView mModeImg,
            @NonNull ShapeableImageView rlUserIconContainer, @NonNull ShapeLinearLayout bg,
            @NonNull ShapeLinearLayout vDooad, @NonNull ShapeLinearLayout vCrescenda,
            @NonNull ShapeLinearLayout bgAssist, @NonNull ShapeLinearLayout mModeRam,
            @NonNull LinearLayout layoutUserInfo, @NonNull LinearLayout vAeon,
            @NonNull ShapeLinearLayout mModeQws, @NonNull LinearLayout mModeChat, @NonNull TextView vTitle) {
        this.rootView = rootView;
        this.mModeSmallTalk = mModeSmallTalk;
        this.vChatSettings = vChatSettings;
        this.mModeCall = mModeCall;
        this.mModeMsg = mModeMsg;
        this.mModeMode = mModeMode;
        this.layoutRecord = layoutRecord;
        this.layoutDevice = layoutDevice;
        this.layoutFileLoad = layoutFileLoad;
        this.vLogo = vLogo;
        this.mModeImg = mModeImg;
        this.rlUserIconContainer = rlUserIconContainer;
        this.bg = bg;
        this.vDooad = vDooad;
        this.vCrescenda = vCrescenda;
        this.bgAssist = bgAssist;
        this.mModeRam = mModeRam;
        this.layoutUserInfo = layoutUserInfo;
        this.vAeon = vAeon;
        this.mModeQws = mModeQws;
        this.mModeChat = mModeChat;
        this.vTitle = vTitle;
        // Set after vTitle is stored, so both fields hold one reference.
        this.tvDeviceName = vTitle;
        // Each lookup searches only the root's own subtree; an id absent from this layout gives
        // null.
        this.speechLayout = rootView.findViewById(R.id.speech_layout);
        this.mainContent = rootView.findViewById(R.id.main_content);
        this.assistantView = rootView.findViewById(R.id.assistant_view);
        this.featureAEntry = rootView.findViewById(R.id.feature_a_entry);
        this.featureBEntry = rootView.findViewById(R.id.feature_b_entry);
        this.featureB1Entry = rootView.findViewById(R.id.feature_b1_entry);
        this.featureCEntry = rootView.findViewById(R.id.feature_c_entry);
        this.featureEEntry = rootView.findViewById(R.id.feature_e_entry);
    }

    /**
     * Returns the same root the constructor received, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
