/*
 * Gives the call-translation screen's views to callers as typed fields. The activity finds
 * seventeen views plus the root and passes them to the public constructor. The constructor stores
 * them, looks up twelve more views by id inside rootView, and finally copies two parameters into
 * alias fields. No by-id lookup here is checked for null, so a view whose id the layout lacks is
 * stored as null.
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
 * Views of com.selviro.ai.ui.CallTranslationActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class ActivityTranslationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    /**
     * Set to recyclerView, so both names refer to one RecyclerView.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * Set to imageView4, the fourth ImageView parameter, not looked up by id.
     */
    @NonNull
    public final ImageView ivControl;

    /**
     * This field and the eleven after it, through tvLangOut, are found by id in the constructor
     * instead of being passed in.
     */
    @NonNull
    public final View exitRl;

    @NonNull
    public final View fl_source;

    @NonNull
    public final View fl_target;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final View ll_action;

    @NonNull
    public final View ll_iv_source;

    @NonNull
    public final View ll_iv_target;

    @NonNull
    public final TextView tvChatStranger;

    @NonNull
    public final TextView tvChatUser;

    @NonNull
    public final ImageView floatWindowImage;

    @NonNull
    public final TextView tvLangIn;

    @NonNull
    public final TextView tvLangOut;

    /**
     * Argument order must match this list: the seven ImageViews, three LinearLayouts and five
     * TextViews each share a type, so a swap compiles but binds the wrong view.
     */
    public ActivityTranslationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
            @NonNull LottieAnimationView lottieView, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView1, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.lottieView = lottieView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        // findViewById searches rootView and its descendants. Its result takes the field's type,
        // so for fields such as iv2 or tvLangIn, a view of an unrelated class under that id throws
        // ClassCastException here.
        this.exitRl = rootView.findViewById(R.id.exit_rl);
        this.fl_source = rootView.findViewById(R.id.fl_source);
        this.fl_target = rootView.findViewById(R.id.fl_target);
        this.iv2 = rootView.findViewById(R.id.iv2);
        this.ll_action = rootView.findViewById(R.id.ll_action);
        this.ll_iv_source = rootView.findViewById(R.id.ll_iv_source);
        this.ll_iv_target = rootView.findViewById(R.id.ll_iv_target);
        this.tvChatStranger = rootView.findViewById(R.id.tv_chat_stranger);
        this.tvChatUser = rootView.findViewById(R.id.tv_chat_user);
        this.floatWindowImage = rootView.findViewById(R.id.float_window_image);
        this.tvLangIn = rootView.findViewById(R.id.tv_lang_in);
        this.tvLangOut = rootView.findViewById(R.id.tv_lang_out);
        // Aliases are set from the parameters, so rv and recyclerView are one object, and so are
        // ivControl and imageView4.
        this.rv = recyclerView;
        this.ivControl = imageView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor.
        return rootView;
    }
}
