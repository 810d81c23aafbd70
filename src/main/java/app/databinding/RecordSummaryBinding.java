/*
 * Holds the views of the record-summary screen. The constructor takes the root and twenty-one
 * views in a fixed order, fetches five more from the root by id, and fills ten alias fields with
 * views it was already given. Each alias holds the same view object as its source field, so a
 * change made through either name shows on the same widget. getRoot returns the root layout.
 */
package app.databinding;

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
 * Views of com.selviro.ai.ui.RecordSummaryActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view;
 * the views the activity does not pass in are looked up here by id.
 */
public final class RecordSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same view is also reachable as summaryEditText.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView backButton;

    /**
     * The same view is also reachable as editButton.
     */
    @NonNull
    public final ImageView renameButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView optionsButton;

    @NonNull
    public final ImageView playButton;

    /**
     * The same view is also reachable as contentView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout markmapContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same view is also reachable as progressBar.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The same view is also reachable as titleText.
     */
    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView captionText;

    /**
     * The same view is also reachable as durationText.
     */
    @NonNull
    public final TextView timeText;

    /**
     * The same view is also reachable as mindMapStatusText.
     */
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView mindMapTab;

    @NonNull
    public final TextView recordTab;

    @NonNull
    public final TextView summaryTab;

    @NonNull
    public final TextView noteText;

    /**
     * The same view is also reachable as markmapWebView and as mindMapView.
     */
    @NonNull
    public final WebView mindMapWebViewFirst;

    /**
     * The same view is also reachable as expandedMarkmapWebView.
     */
    @NonNull
    public final WebView mindMapWebViewSecond;

    /**
     * markmapWebView, mindMapView and mindMapWebViewFirst are one WebView, so loading content
     * through any of them replaces what the others show.
     */
    @NonNull
    public final WebView markmapWebView;

    @NonNull
    public final WebView expandedMarkmapWebView;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText summaryEditText;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final WebView mindMapView;

    @NonNull
    public final TextView mindMapStatusText;

    @NonNull
    public final ImageView editButton;

    /**
     * contentText, editImage, playerLayout, summaryText and summaryContent are not constructor
     * arguments; they are looked up in the constructor.
     */
    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final LinearLayout playerLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout summaryContent;

    public RecordSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
            @NonNull ImageView backButton, @NonNull ImageView renameButton, @NonNull ImageView shareButton,
            @NonNull ImageView optionsButton, @NonNull ImageView playButton,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout markmapContainer,
            @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar, @NonNull ScrollView scrollView,
            @NonNull TextView labelText, @NonNull TextView captionText, @NonNull TextView timeText,
            @NonNull TextView hintText, @NonNull TextView mindMapTab, @NonNull TextView recordTab,
            @NonNull TextView summaryTab, @NonNull TextView noteText, @NonNull WebView mindMapWebViewFirst,
            @NonNull WebView mindMapWebViewSecond) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.renameButton = renameButton;
        this.shareButton = shareButton;
        this.optionsButton = optionsButton;
        this.playButton = playButton;
        this.contentLayout = contentLayout;
        this.markmapContainer = markmapContainer;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.captionText = captionText;
        this.timeText = timeText;
        this.hintText = hintText;
        this.mindMapTab = mindMapTab;
        this.recordTab = recordTab;
        this.summaryTab = summaryTab;
        this.noteText = noteText;
        this.mindMapWebViewFirst = mindMapWebViewFirst;
        this.mindMapWebViewSecond = mindMapWebViewSecond;
        // findViewById searches the tree under rootView and returns null if no view has the id.
        // Nothing here checks the result, whatever the annotation says.
        this.contentText = rootView.findViewById(R.id.content_text);
        this.editImage = rootView.findViewById(R.id.edit_image);
        this.playerLayout = rootView.findViewById(R.id.player_layout);
        this.summaryText = rootView.findViewById(R.id.summary_text);
        this.summaryContent = rootView.findViewById(R.id.summary_content);
        // These are reference copies, not new views. For example, setting text through titleText
        // changes the labelText widget.
        this.markmapWebView = mindMapWebViewFirst;
        this.expandedMarkmapWebView = mindMapWebViewSecond;
        this.durationText = timeText;
        this.progressBar = seekBar;
        this.titleText = labelText;
        this.summaryEditText = searchInput;
        this.contentView = contentLayout;
        this.mindMapView = mindMapWebViewFirst;
        this.mindMapStatusText = hintText;
        this.editButton = renameButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the root the activity shows; it is the same object passed to the constructor.
        return rootView;
    }
}
