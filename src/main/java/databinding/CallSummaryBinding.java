/*
 * Holds the call summary screen's views as typed fields. inflate builds the view tree from
 * ai_activity_call_trans_summary and passes its root to bind. bind looks up each required child in
 * a fixed order and throws on the first one absent; only then does it call the private
 * constructor. Several views are stored under two field names, so a change made through either
 * name of a pair acts on the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of layout ai_activity_call_trans_summary, the screen of com.selviro.ai.ui.CallTransSummaryActivity.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class CallSummaryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final View editButton;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final View mindMapContainer;

    @NonNull
    public final WebView mindMapWebView;

    @NonNull
    public final View moreButton;

    @NonNull
    public final View playButton;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final View shareButton;

    @NonNull
    public final RecyclerView summaryRecycler;

    @NonNull
    public final WebView summaryWebView;

    @NonNull
    public final View tabMindMap;

    @NonNull
    public final View tabSummary;

    @NonNull
    public final View tabTranscript;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View transcriptScroll;

    /**
     * progressBar, mindMapView and summaryView are copies of progressSeekBar, mindMapWebView and
     * summaryWebView made in the constructor, not separate lookups.
     */
    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final WebView mindMapView;

    @NonNull
    public final WebView summaryView;

    /** empty_view (read by CallTransSummaryObserver / CallTransSummaryTask). */
    @NonNull
    public final View emptyView;

    /** tv_content, the summary shown: tvContent under the observer's name. */
    @NonNull
    public final TextView statusText;

    /** et_content, the summary being edited: etContent under the observer's name. */
    @NonNull
    public final TextView summaryText;

    /** iv_summarize (read by CallTransSummaryObserver / CallTransSummaryTask). */
    @NonNull
    public final ImageView summaryIcon;

    /** tv_tips (read by CallTransSummaryObserver / CallTransSummaryTask). */
    @NonNull
    public final TextView secondaryStatus;

    /** player_layout (read by CallTransSummaryObserver / CallTransSummaryTask). */
    @NonNull
    public final View audioContainer;

    /** iv_done (read by CallTransSummaryObserver / CallTransSummaryTask). */
    @NonNull
    public final ImageView ivEdit;

    /** tv_content (read by CallTransSummaryObserver / CallTransSummaryTask). */
    @NonNull
    public final TextView tvContent;

    /** et_content (read by CallTransSummaryObserver / CallTransSummaryTask). */
    @NonNull
    public final EditText etContent;

    /**
     * Private, so instances come only from bind, which passes only views it found. Parameters of
     * one type, such as the many View and TextView ones, must keep their order, because a swap
     * compiles and binds the wrong view.
     */
    private CallSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton,
            @NonNull TextView contentText, @NonNull TextView durationText, @NonNull View editButton,
            @NonNull EditText inputText, @NonNull View mindMapContainer, @NonNull WebView mindMapWebView,
            @NonNull View moreButton, @NonNull View playButton, @NonNull TextView positionText,
            @NonNull SeekBar progressSeekBar, @NonNull View shareButton,
            @NonNull RecyclerView summaryRecycler, @NonNull WebView summaryWebView, @NonNull View tabMindMap,
            @NonNull View tabSummary, @NonNull View tabTranscript, @NonNull TextView titleText,
            @NonNull View transcriptScroll, @NonNull View emptyView, @NonNull TextView statusText, @NonNull TextView summaryText, @NonNull ImageView summaryIcon, @NonNull TextView secondaryStatus, @NonNull View audioContainer, @NonNull ImageView ivEdit, @NonNull TextView tvContent, @NonNull EditText etContent) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentText = contentText;
        this.durationText = durationText;
        this.editButton = editButton;
        this.inputText = inputText;
        this.mindMapContainer = mindMapContainer;
        this.mindMapWebView = mindMapWebView;
        this.moreButton = moreButton;
        this.playButton = playButton;
        this.positionText = positionText;
        this.progressSeekBar = progressSeekBar;
        this.shareButton = shareButton;
        this.summaryRecycler = summaryRecycler;
        this.summaryWebView = summaryWebView;
        this.tabMindMap = tabMindMap;
        this.tabSummary = tabSummary;
        this.tabTranscript = tabTranscript;
        this.titleText = titleText;
        this.transcriptScroll = transcriptScroll;
        // These three aliases reuse parameters already stored above and take no argument of their
        // own, so each pair is one object.
        this.progressBar = progressSeekBar;
        this.mindMapView = mindMapWebView;
        this.summaryView = summaryWebView;
        // The remaining fields are stored as passed. Whether statusText and tvContent are one view
        // is decided by bind's argument list, not here.
        this.emptyView = emptyView;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.summaryIcon = summaryIcon;
        this.secondaryStatus = secondaryStatus;
        this.audioContainer = audioContainer;
        this.ivEdit = ivEdit;
        this.tvContent = tvContent;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored by the constructor, the same view that bind received.
        return rootView;
    }

    @NonNull
    public static CallSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself for bind; a
        // non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.ai_activity_call_trans_summary, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallSummaryBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // Each step sets id before searching, so a break leaves id naming the first absent view,
        // and the views after it are not searched. For example, with tv_tips absent, the search
        // stops with id equal to R.id.tv_tips, and player_layout is never looked for.
        missingId: {
            id = R.id.back_button;
            // ViewBindings.findChildViewById searches the children of rootView only, not rootView
            // itself, and returns null when none has the id.
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.content_text;
            // The result takes the local's type, so a view of another class under content_text
            // throws ClassCastException; the same holds for every typed lookup below.
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.edit_button;
            View editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.mind_map_container;
            View mindMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mindMapContainer == null) {
                break missingId;
            }

            id = R.id.mind_map_web_view;
            // This WebView is stored twice, as mindMapWebView and as mindMapView.
            WebView mindMapWebView = ViewBindings.findChildViewById(rootView, id);
            if (mindMapWebView == null) {
                break missingId;
            }

            id = R.id.more_button;
            View moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            View playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.position_text;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.progress_seek_bar;
            // This SeekBar is stored twice, as progressSeekBar and as progressBar.
            SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (progressSeekBar == null) {
                break missingId;
            }

            id = R.id.share_button;
            View shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.summary_recycler;
            RecyclerView summaryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (summaryRecycler == null) {
                break missingId;
            }

            id = R.id.summary_web_view;
            WebView summaryWebView = ViewBindings.findChildViewById(rootView, id);
            if (summaryWebView == null) {
                break missingId;
            }

            id = R.id.tab_mind_map;
            View tabMindMap = ViewBindings.findChildViewById(rootView, id);
            if (tabMindMap == null) {
                break missingId;
            }

            id = R.id.tab_summary;
            View tabSummary = ViewBindings.findChildViewById(rootView, id);
            if (tabSummary == null) {
                break missingId;
            }

            id = R.id.tab_transcript;
            View tabTranscript = ViewBindings.findChildViewById(rootView, id);
            if (tabTranscript == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.transcript_scroll;
            View transcriptScroll = ViewBindings.findChildViewById(rootView, id);
            if (transcriptScroll == null) {
                break missingId;
            }

            // From here the lookups fill the extra fields. None of them is optional, so a layout
            // without empty_view fails bind even though every earlier view was found.
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_summarize;
            ImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (summaryIcon == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView secondaryStatus = ViewBindings.findChildViewById(rootView, id);
            if (secondaryStatus == null) {
                break missingId;
            }

            id = R.id.player_layout;
            View audioContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioContainer == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            // tv_content and et_content are each looked up once; bind then passes each of these
            // locals to two constructor parameters.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            // The argument order makes the aliases: tvContent fills both the statusText and the
            // tvContent parameter, and etContent fills both summaryText and etContent. The cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new CallSummaryBinding((ConstraintLayout) rootView, backButton, contentText, durationText,
                    editButton, inputText, mindMapContainer, mindMapWebView, moreButton, playButton,
                    positionText, progressSeekBar, shareButton, summaryRecycler, summaryWebView, tabMindMap,
                    tabSummary, tabTranscript, titleText, transcriptScroll,
                    emptyView, tvContent, etContent, summaryIcon, secondaryStatus, audioContainer, ivEdit, tvContent, etContent);
        }
        // getResourceName gives the id's full name in the form package:id/entry, so the message
        // ends with, for example, id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
