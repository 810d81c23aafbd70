/*
 * Keeps the record summary screen's views for its activity. The constructor stores the
 * twenty-three views passed in after the root, finds eight more under the root by id, and then
 * sets ten alias fields to views already stored. Several aliases share a widget: etMarkdown is
 * also summaryEdit and noteEdit, and markmapWebView is also mindMapView. getRoot returns the root
 * layout.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.R;

/**
 * Views of com.selviro.ai.ui.CardRecordSummaryActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class CardRecordSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEdit;

    /**
     * Reached under three names, etMarkdown, summaryEdit and noteEdit, which all refer to this one
     * EditText.
     */
    @NonNull
    public final EditText etMarkdown;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final ImageView ivConvert;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivSummarize;

    @NonNull
    public final ImageView ivTabIcon;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final LinearLayout llThirdTab;

    @NonNull
    public final RecyclerView rvRecordParts;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final ScrollView svSecondTab;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTabThird;

    @NonNull
    public final TextView tvTabFirst;

    @NonNull
    public final TextView tvTabSecond;

    @NonNull
    public final TextView tvHint;

    /**
     * Also reachable as mindMapView, while markmapWebView2 is also markmapFullWebView.
     */
    @NonNull
    public final WebView markmapWebView;

    @NonNull
    public final WebView markmapWebView2;

    /**
     * This field and the other aliases down to editIcon hold no views of their own; each is set at
     * the end of the constructor to a view already bound.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final EditText summaryEdit;

    @NonNull
    public final WebView markmapFullWebView;

    @NonNull
    public final WebView mindMapView;

    @NonNull
    public final TextView mindMapStatusText;

    @NonNull
    public final EditText noteEdit;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final ImageView editIcon;

    /**
     * editButton and the seven fields after it are found by id rather than passed in, so they
     * follow the inflated layout; an id absent from it gives null.
     */
    @NonNull
    public final ImageView editButton;

    @NonNull
    public final View emptyView;

    @NonNull
    public final LinearLayout playerLayout;

    @NonNull
    public final View progressView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View statusView;

    /**
     * Twenty-three positional views after the root; many share a type (six ImageView, nine
     * TextView), so the order at the call site must match exactly.
     */
    public CardRecordSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEdit,
            @NonNull EditText etMarkdown, @NonNull ImageView ivBack, @NonNull ImageView ivDone,
            @NonNull ImageView ivConvert, @NonNull ImageView ivShare, @NonNull ImageView ivSummarize,
            @NonNull ImageView ivTabIcon, @NonNull LinearLayout llActions, @NonNull LinearLayout llThirdTab,
            @NonNull RecyclerView rvRecordParts, @NonNull SeekBar sbProgress,
            @NonNull ScrollView svSecondTab, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
            @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull TextView tvTabThird,
            @NonNull TextView tvTabFirst, @NonNull TextView tvTabSecond, @NonNull TextView tvHint,
            @NonNull WebView markmapWebView, @NonNull WebView markmapWebView2) {
        this.rootView = rootView;
        this.tvEdit = tvEdit;
        this.etMarkdown = etMarkdown;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivConvert = ivConvert;
        this.ivShare = ivShare;
        this.ivSummarize = ivSummarize;
        this.ivTabIcon = ivTabIcon;
        this.llActions = llActions;
        this.llThirdTab = llThirdTab;
        this.rvRecordParts = rvRecordParts;
        this.sbProgress = sbProgress;
        this.svSecondTab = svSecondTab;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvTabThird = tvTabThird;
        this.tvTabFirst = tvTabFirst;
        this.tvTabSecond = tvTabSecond;
        this.tvHint = tvHint;
        this.markmapWebView = markmapWebView;
        this.markmapWebView2 = markmapWebView2;
        // The lookups come before the alias block because noteView and editIcon copy summaryText
        // and editButton. Reading those blank final fields before they are assigned would not
        // compile.
        this.editButton = rootView.findViewById(R.id.edit_button);
        this.emptyView = rootView.findViewById(R.id.empty_view);
        this.playerLayout = rootView.findViewById(R.id.player_layout);
        this.progressView = rootView.findViewById(R.id.progress_view);
        this.summaryText = rootView.findViewById(R.id.summary_text);
        this.playButton = rootView.findViewById(R.id.play_button);
        this.overlayView = rootView.findViewById(R.id.overlay_view);
        this.statusView = rootView.findViewById(R.id.status_view);
        this.titleText = tvTitle;
        this.durationText = tvDuration;
        this.seekBar = sbProgress;
        this.summaryEdit = etMarkdown;
        this.markmapFullWebView = markmapWebView2;
        this.mindMapView = markmapWebView;
        this.mindMapStatusText = tvHint;
        this.noteEdit = etMarkdown;
        this.noteView = summaryText;
        this.editIcon = editButton;
    }

    /**
     * Returns the root passed to the constructor, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
