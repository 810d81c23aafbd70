/*
 * Shows one saved recording in three switchable panes: its transcript parts, a text summary and a
 * mind map. It also plays the audio and highlights the transcript part at the current position.
 * initData reads the record id from the intent and fetches RecordSummaryViewModel. It registers
 * observers, each handed this activity, on the view model's data before asking the record store
 * for the record. startSummary builds a mind-map request in one of two ways: as chat messages
 * passed to the view model's model, or as a paragraph request sent through SummaryApi. The view
 * model's mindMapRequesting flag blocks a second request while one runs. Two WebViews load a
 * bundled markmap page and get the markdown and theme through posted tasks. onResume restarts
 * polling for any stored task ids, and onDestroy releases the player and stops polling.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import helper.ViewModelProviderHelper;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.aiapi.SummaryApi;
import builder.ListenerHub;
import app.callback2.CallbackDispatcher;
import app.callback2.MarkmapUpdateTask;
import app.callback2.RecordSummaryCallback;
import app.callback2.RecordSummaryClickListener;
import app.callback2.RecordSummaryDialogListener;
import app.callback2.RecordSummaryListener;
import app.callback2.RecordSummaryObserver;
import app.callback2.RecordSummaryTimerTask;
import callbacks.ProgressListener;
import app.chat.adapter.RecordPartAdapter;
import dispatch.ComponentDelegate;
import app.audio.LogUtil;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;
import app.picture.TimeFormatUtils;
import app.picture.ToastUtils2;
import app.picture.ViewFinder;
import textwatch.TextWatcherAdapter;
import app.translate.CountingTypeMapper;

import com.selviro.ai.R;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.request.ParagraphInfo;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.CacheIndexStore;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.TemplateDialogFragment;
import com.selviro.ai.viewmodel.RecordSummaryViewModel;
import com.selviro.ai.viewmodel.SummaryResultHandler;
import com.selviro.ai.viewmodel.TaskState3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import listener.RecordListener;

import app.databinding.RecordSummaryBinding;

/**
 * 录音摘要页面
 */
public class RecordSummaryActivity extends BaseActivity<RecordSummaryBinding> {
    /** Told when a summary task was accepted (app.callback2.CallbackDispatcher): shows the loading state. */
    public final app.callback2.SummaryPanel summaryPanel = new app.callback2.SummaryPanel(this);
    /** Told by SummaryResultHandler when the summary / mind map is in. */
    public final app.callback2.SummaryReadyHandler handler = new app.callback2.SummaryReadyHandler(this);
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned only in initData, and only when the intent carries an "id". It stays null
     * otherwise, which is why onDestroy and onResume check it before use.
     */
    public RecordSummaryViewModel viewModel;
    /**
     * Created in initView. initListener sets its listener, and updateHighlight reads its list and
     * selectedPosition, so both need initView to have run first.
     */
    public RecordPartAdapter adapter;

    public static final int MODE_NONE = 0;
    /**
     * Holds the raw mode last passed to selectTab, not the mapped tab index. updateHighlight moves
     * the highlight only while this equals 1, and it stays at MODE_NONE until initView calls
     * selectTab(1).
     */
    public int selectedTab = MODE_NONE;

    public final ProgressDialogFragment optionsDialog = new ProgressDialogFragment();
    public final InputDialog progressDialog = new InputDialog();
    /**
     * A single instance reused by showSummaryDialog, which checks isAdded so a second call while
     * it is showing does nothing.
     */
    public final ConfirmDialogFragment summaryDialog = new ConfirmDialogFragment();

    /**
     * Its mediaPlayer field is read as a MediaPlayer by updateHighlight and released in onDestroy.
     * initView attaches a RecordSummaryListener to it.
     */
    public final ComponentDelegate playerHolder = new ComponentDelegate(7);

    public boolean isReady = false;

    /**
     * A single instance reused by showOptionsDialog, which sets a fresh listener before each show.
     */
    public final TemplateDialogFragment pickerDialog = new TemplateDialogFragment();
    /**
     * Set in initView from listenerHub.create(); the same object backs the search field's text
     * watcher.
     */
    public CacheIndexStore recordManager;

    @Override
    public final RecordSummaryBinding getViewBinding() {
        // Inflates the layout without a parent and looks up each required child in a fixed order.
        // missingId is set to each id just before its lookup. When any lookup returns null, the
        // nested ifs fall through to the throw below, carrying that id.
        View root = getLayoutInflater().inflate(2131427422, null, false);
        // id of the first view that is not found, reported in the exception below
        int missingId = 2131230900;
        // This view, and the FrameLayout and LinearLayout checked further down, are only required
        // to exist; they are not kept in the binding.
        if ((ConstraintLayout) ViewFinder.findChildView(root, 2131230900) != null) {
            missingId = 2131230991;
            EditText searchInput = (EditText) ViewFinder.findChildView(root, 2131230991);
            if (searchInput != null) {
                missingId = 2131231012;
                if ((FrameLayout) ViewFinder.findChildView(root, 2131231012) != null) {
                    missingId = 2131231099;
                    ImageView backButton = (ImageView) ViewFinder.findChildView(root, 2131231099);
                    if (backButton != null) {
                        missingId = 2131231115;
                        ImageView renameButton = (ImageView) ViewFinder.findChildView(root, 2131231115);
                        if (renameButton != null) {
                            missingId = 2131231140;
                            ImageView shareButton = (ImageView) ViewFinder.findChildView(root, 2131231140);
                            if (shareButton != null) {
                                missingId = 2131231150;
                                ImageView optionsButton = (ImageView) ViewFinder.findChildView(root, 2131231150);
                                if (optionsButton != null) {
                                    missingId = 2131231170;
                                    ImageView playButton = (ImageView) ViewFinder.findChildView(root, 2131231170);
                                    if (playButton != null) {
                                        missingId = 2131231261;
                                        if ((LinearLayout) ViewFinder.findChildView(root, 2131231261) != null) {
                                            missingId = 2131231275;
                                            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(root, 2131231275);
                                            if (contentLayout != null) {
                                                missingId = 2131231315;
                                                LinearLayout markmapContainer = (LinearLayout) ViewFinder.findChildView(root, 2131231315);
                                                if (markmapContainer != null) {
                                                    missingId = 2131231565;
                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(root, 2131231565);
                                                    if (recyclerView != null) {
                                                        missingId = 2131231594;
                                                        SeekBar seekBar = (SeekBar) ViewFinder.findChildView(root, 2131231594);
                                                        if (seekBar != null) {
                                                            missingId = 2131231670;
                                                            ScrollView scrollView = (ScrollView) ViewFinder.findChildView(root, 2131231670);
                                                            if (scrollView != null) {
                                                                missingId = 2131231851;
                                                                TextView labelText = (TextView) ViewFinder.findChildView(root, 2131231851);
                                                                if (labelText != null) {
                                                                    missingId = 2131231898;
                                                                    TextView captionText = (TextView) ViewFinder.findChildView(root, 2131231898);
                                                                    if (captionText != null) {
                                                                        missingId = 2131231913;
                                                                        TextView timeText = (TextView) ViewFinder.findChildView(root, 2131231913);
                                                                        if (timeText != null) {
                                                                            missingId = 2131231968;
                                                                            TextView hintText = (TextView) ViewFinder.findChildView(root, 2131231968);
                                                                            if (hintText != null) {
                                                                                missingId = 2131231973;
                                                                                TextView mindMapTab = (TextView) ViewFinder.findChildView(root, 2131231973);
                                                                                if (mindMapTab != null) {
                                                                                    missingId = 2131231974;
                                                                                    TextView recordTab = (TextView) ViewFinder.findChildView(root, 2131231974);
                                                                                    if (recordTab != null) {
                                                                                        missingId = 2131231975;
                                                                                        TextView summaryTab = (TextView) ViewFinder.findChildView(root, 2131231975);
                                                                                        if (summaryTab != null) {
                                                                                            missingId = 2131231982;
                                                                                            TextView noteText = (TextView) ViewFinder.findChildView(root, 2131231982);
                                                                                            if (noteText != null) {
                                                                                                missingId = 2131232084;
                                                                                                WebView mindMapWebViewFirst = (WebView) ViewFinder.findChildView(root, 2131232084);
                                                                                                if (mindMapWebViewFirst != null) {
                                                                                                    missingId = 2131232085;
                                                                                                    WebView mindMapWebViewSecond = (WebView) ViewFinder.findChildView(root, 2131232085);
                                                                                                    if (mindMapWebViewSecond != null) {
                                                                                                        // Reached only when every lookup succeeded. Root is
                                                                                                        // cast to ConstraintLayout, and the views must be
                                                                                                        // passed in the order RecordSummaryBinding's
                                                                                                        // constructor expects.
                                                                                                        return new RecordSummaryBinding((ConstraintLayout) root, searchInput,
                                                                                                                backButton, renameButton, shareButton, optionsButton, playButton,
                                                                                                                contentLayout, markmapContainer, recyclerView, seekBar, scrollView,
                                                                                                                labelText, captionText, timeText, hintText, mindMapTab,
                                                                                                                recordTab, summaryTab, noteText, mindMapWebViewFirst, mindMapWebViewSecond);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name so the message names the view. A layout
        // missing a required view then fails here, when the screen is created, instead of at a
        // later use.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears the selection on all three tab labels and hides all three panes, then turns on
     * exactly one pair based on the mapped index. If toTabIndex returns anything other than 0, 1
     * or 2, every tab stays unselected and every pane stays hidden.
     */
    public final void selectTab(int mode) {
        // The unmapped mode is stored here, and updateHighlight compares it with 1.
        this.selectedTab = mode;

        // 清空所有选中状态
        viewBinding.recordTab.setSelected(false);
        viewBinding.summaryTab.setSelected(false);
        viewBinding.mindMapTab.setSelected(false);

        // 隐藏所有页面
        viewBinding.recyclerView.setVisibility(View.GONE);
        viewBinding.scrollView.setVisibility(View.GONE);
        viewBinding.markmapContainer.setVisibility(View.GONE);

        // Index 0 pairs recordTab with the transcript list, 1 pairs summaryTab with the summary
        // scroll view, and 2 pairs mindMapTab with the markmap container.
        switch (CountingTypeMapper.toTabIndex(mode)) {
            case 0:
                viewBinding.recordTab.setSelected(true);
                viewBinding.recyclerView.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewBinding.summaryTab.setSelected(true);
                viewBinding.scrollView.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewBinding.mindMapTab.setSelected(true);
                viewBinding.markmapContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Static and driven through the activity argument. A request already in flight only produces
     * the "please wait" toast.
     */
    public static void startSummary(RecordSummaryActivity activity) {
        RecordSummaryViewModel viewModel = activity.viewModel;
        if (viewModel.mindMapRequesting) {
            ToastUtils2.show(activity, activity.getString(R.string.processing_please_wait));
            return;
        }
        RecordSummaryDialogListener recordSummaryRequestListener = new RecordSummaryDialogListener(activity);
        // With an empty summaryPrompt there is nothing to map, so the method ends silently with no
        // toast and no state change.
        if (!StringUtils2.isEmpty(viewModel.summaryPrompt)) {

            // Clears the previous mind map before the new request: the ready flag, the observed
            // text and the record's stored label are all reset to empty.
            viewModel.mindMapReady = false;
            viewModel.getMindMapText().setValue("");
            // reading the executor makes sure RecordManager is initialized
            ExecutorService executor = RecordManager.executor;
            // Writes an empty label for this record id through the record store, so a stale mind
            // map does not stay attached to the record.
            RecordManagerHolder.INSTANCE.updateLabel(viewModel.recordId, "");

            AppConfig config = AppConfigHolder.INSTANCE;
            // Chooses the chat-message path when either config flag is set, and the paragraph path
            // through SummaryApi otherwise. Both paths set mindMapRequesting before sending, which
            // is what makes the check at the top reject a second call.
            if (config.isOverseas || config.featureEnabled) {
                viewModel.mindMapRequesting = true;
                ToastUtils2.show(activity, activity.getString(R.string.processing_please_wait));
                // The PROCESSING status reaches the mind-map status observer registered in
                // initData.
                viewModel.getMindMapStatus().setValue(TaskState3.PROCESSING);
                // On this path the request listener is kept on the view model rather than passed
                // to a call, so whatever completes the request there can find it.
                viewModel.mindMapRequest = recordSummaryRequestListener;

                ArrayList<ChatGptMessages> messages = new ArrayList<>();
                messages.add(new ChatGptMessages("system", "You are a assistant."));
                // The user message joins the fixed instruction text, the view model's locale and
                // the prompt in that order. It asks for markdown in that language so the answer
                // can be drawn as a mind map.
                messages.add(new ChatGptMessages("user", CountingTypeMapper.concat("To summarize the following(All output must return this language: ", viewModel.locale, ", Must markdown format, Used for displaying mind maps.): ", viewModel.summaryPrompt)));

                ChatCompletionsAzureRequestBody requestBody = new ChatCompletionsAzureRequestBody();
                requestBody.setMessages(messages);
                // Hands the messages to the view model's mind-map model, then returns so the
                // paragraph request below is not also sent.
                viewModel.mindMapModel.setVocabulary(requestBody.getMessages());
                return;
            } else {
                viewModel.mindMapRequesting = true;
                ToastUtils2.show(activity, activity.getString(R.string.processing_please_wait));
            }

            // On the paragraph path the whole prompt goes in as a single ParagraphInfo, set
            // through setWs.
            ArrayList<ParagraphInfo> paragraphs = new ArrayList<>();
            ParagraphInfo item = new ParagraphInfo();
            item.setWs(viewModel.summaryPrompt);
            paragraphs.add(item);

            // This path takes the language from getLocale(), while the chat path reads the locale
            // field directly.
            String language = viewModel.getLocale();
            IflyTextSummaryRequest request = new IflyTextSummaryRequest(language, paragraphs);
            // The response is handled by a CallbackDispatcher built with the view model and the
            // same request listener that the other path stores on the view model.
            SummaryApi.getSummaryService().createMindMap(request).enqueue(new CallbackDispatcher(viewModel, 26, recordSummaryRequestListener));
        }
    }

    /**
     * Reuses the one ConfirmDialogFragment. The isAdded check matters because showing a fragment
     * that is already added makes FragmentManager throw.
     */
    public static void showSummaryDialog(RecordSummaryActivity activity, String text) {
        ConfirmDialogFragment summaryDialog = activity.summaryDialog;
        if (!summaryDialog.isAdded()) {
            // Shows the download icon with the given text and no cancel button, so the user can
            // only confirm.
            summaryDialog.iconResId = R.drawable.icon_download;
            summaryDialog.message = text;
            summaryDialog.showCancel = false;
            summaryDialog.show(activity.getSupportFragmentManager(), "RecordSummaryActivity");
        }
    }

    public static void showOptionsDialog(RecordSummaryActivity activity) {
        // Uses summaryRequesting, a different flag from the mindMapRequesting that guards
        // startSummary, so the options picker is blocked only while a summary is running.
        if (activity.viewModel.summaryRequesting) {
            ToastUtils2.show(activity, activity.getString(R.string.processing_please_wait));
            return;
        }

        TemplateDialogFragment pickerDialog = activity.pickerDialog;
        if (!pickerDialog.isAdded()) {
            // Sets a new callback before each show so it refers to the current activity.
            pickerDialog.listener = new RecordSummaryCallback(activity, 1);
            pickerDialog.show(activity.getSupportFragmentManager(), "RecordSummaryActivity");
        }
    }

    /**
     * Empty data returns early, so the WebViews keep whatever map they already show.
     */
    public final void updateMarkmap(String data) {
        if (StringUtils2.isEmpty(data)) {
            return;
        }
        LogUtil.logDebug("RecordSummaryActivity", "updateMarkmap " + data);
        // MarkmapUpdateTask escapes the text for the script string.
        String updateMarkmap = data;
        // Kinds 0 and 1 send the data to the first and second WebView. Posting runs each task on
        // the UI thread after the view's queued work.
        viewBinding.mindMapWebViewFirst.post(new MarkmapUpdateTask(this, updateMarkmap, 0));
        viewBinding.mindMapWebViewSecond.post(new MarkmapUpdateTask(this, updateMarkmap, 1));

        // The theme string is "dark" or "light" depending on ThemeUtils.isDarkMode.
        String theme = ThemeUtils.isDarkMode(this) ? "dark" : "light";
        // Kinds 2 and 3 send the theme. Each view runs its posted tasks in order, so each WebView
        // gets the data before the theme.
        viewBinding.mindMapWebViewFirst.post(new MarkmapUpdateTask(this, theme, 2));
        viewBinding.mindMapWebViewSecond.post(new MarkmapUpdateTask(this, theme, 3));
    }

    @Override
    public final void initData() {
        // -1 is the default when the intent has no "id". Returning here leaves viewModel null and
        // registers no observers, so the screen stays empty.
        long id = getIntent().getLongExtra("id", -1L);
        if (id == -1) {
            return;
        }

        // Builds the provider the same way ViewModelProvider(this) does. The key below is the
        // default key for the class, so the same view model instance is returned across
        // configuration changes.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass<?> modelClass = Reflection.getOrCreateKotlinClass(RecordSummaryViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, and the default key cannot be built
        // without one.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (RecordSummaryViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), RecordSummaryViewModel.class);

        // partListData, title and converting are created here when the view model has not made
        // them yet, with converting starting at FALSE. The other data holders come from getters.
        if (viewModel.partListData == null) {
            viewModel.partListData = new c0_2<>();
        }
        // All observers are registered before the record query below, so data from that query
        // reaches them. Each is told which holder it serves by the kind number.
        viewModel.partListData.observe(this, new RecordSummaryObserver(this, 0));
        viewModel.getSummaryText().observe(this, new RecordSummaryObserver(this, 2));
        viewModel.getSummaryStatus().observe(this, new RecordSummaryObserver(this, 3));
        viewModel.getMindMapStatus().observe(this, new RecordSummaryObserver(this, 4));
        viewModel.getMindMapText().observe(this, new RecordSummaryObserver(this, 5));
        if (viewModel.title == null) {
            viewModel.title = new c0_2<>();
        }
        viewModel.title.observe(this, new RecordSummaryObserver(this, 6));

        viewModel.getAudioPath().observe(this, new RecordSummaryObserver(this, 7));
        if (viewModel.converting == null) {
            viewModel.converting = new c0_2<>(Boolean.FALSE);
        }
        viewModel.converting.observe(this, new RecordSummaryObserver(this, 8));

        // The id is stored on the view model before the query, so the result handler can use it.
        viewModel.recordId = id;
        LogUtil.logDebug("RecordSummaryViewModel", "fetchRecordInfo id = " + viewModel.recordId);
        long recordId = viewModel.recordId;
        if (recordId != -1L) {
            // reading the executor makes sure RecordManager is initialized
            ExecutorService executor = RecordManager.executor;
            // The record is loaded asynchronously by the record store and handed to a
            // SummaryResultHandler bound to the view model.
            RecordManagerHolder.INSTANCE.queryRecordById(recordId, new SummaryResultHandler(viewModel, 0));
        }
    }

    @Override
    public final void initListener() {
        // Back, rename, record tab and share use RecordSummaryClickListener with different kinds.
        // The summary tab, mind-map tab, options and play buttons use RecordSummaryTimerTask.
        viewBinding.backButton.setOnClickListener(new RecordSummaryClickListener(this, 2));
        viewBinding.renameButton.setOnClickListener(new RecordSummaryClickListener(this, 3));
        // Needs adapter, which exists only after initView.
        adapter.listener = new RecordSummaryObserver(this, 1);

        viewBinding.recordTab.setOnClickListener(new RecordSummaryClickListener(this, 0));
        viewBinding.summaryTab.setOnClickListener(new RecordSummaryTimerTask(this, 0));
        viewBinding.mindMapTab.setOnClickListener(new RecordSummaryTimerTask(this, 1));

        viewBinding.shareButton.setOnClickListener(new RecordSummaryClickListener(this, 1));
        viewBinding.optionsButton.setOnClickListener(new RecordSummaryTimerTask(this, 2));

        // The seek bar listener gets this activity so dragging can drive playback.
        viewBinding.seekBar.setOnSeekBarChangeListener(new ProgressListener(3, this));
        viewBinding.playButton.setOnClickListener(new RecordSummaryTimerTask(this));

    }

    @Override
    public final void initView() {
        // The adapter must exist before selectTab and initListener use it.
        adapter = new RecordPartAdapter();
        // Lays the transcript list out vertically through the helper. setHasFixedSize below tells
        // RecyclerView that item changes do not resize the list itself.
        ViewModelProviderHelper.applyLinearLayoutManager(LinearLayoutManager.VERTICAL, viewBinding.recyclerView);

        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setHasFixedSize(true);
        // 设置默认选中 TAB
        selectTab(1);

        // Attaches the playback listener to the player holder, whose mediaPlayer updateHighlight
        // reads.
        playerHolder.listener = new RecordSummaryListener(this);

        // 设置 Markmap
        WebSettings settings1 = viewBinding.mindMapWebViewFirst.getSettings();
        settings1.setJavaScriptEnabled(true);
        settings1.setAllowFileAccess(true);
        settings1.setDomStorageEnabled(true);
        settings1.setUseWideViewPort(true);
        settings1.setLoadWithOverviewMode(true);

        WebSettings settings2 = viewBinding.mindMapWebViewSecond.getSettings();
        settings2.setJavaScriptEnabled(true);
        settings2.setAllowFileAccess(true);
        settings2.setDomStorageEnabled(true);
        settings2.setUseWideViewPort(true);
        settings2.setLoadWithOverviewMode(true);

        // A transparent background lets the activity's own background show behind the map in both
        // themes.
        viewBinding.mindMapWebViewFirst.setBackgroundColor(0x00000000);
        viewBinding.mindMapWebViewSecond.setBackgroundColor(0x00000000);

        // Both views load the same bundled page; updateMarkmap later fills each one.
        viewBinding.mindMapWebViewFirst.loadUrl("file:///android_asset/markmap/index.html");
        viewBinding.mindMapWebViewSecond.loadUrl("file:///android_asset/markmap/index.html");

        // Adds a RecordListener for this activity to the hub's listener list before create() is
        // called, so the built object includes it.
        ListenerHub listenerHub = CacheIndexStore.buildHttpClient(this);
        RecordListener recordListener = RecordListener.create(this);
        ((ArrayList) listenerHub.listeners).add(recordListener);
        // The created object is stored in recordManager and wrapped in a ComponentDelegate, which
        // the search field's TextWatcherAdapter receives.
        ComponentDelegate textProvider = ComponentDelegate.of(recordManager = listenerHub.create());
        viewBinding.searchInput.addTextChangedListener(new TextWatcherAdapter(textProvider));

    }

    /**
     * Static and driven through the activity argument. It updates the time label, then finds the
     * transcript part at the current playback position and moves the list's selection to it.
     */
    public static void updateHighlight(RecordSummaryActivity activity) {
        long currentMs = 0;
        // With no player the position stays at 0, which highlights the first part when that part's
        // time is 0.
        MediaPlayer mediaPlayer = (MediaPlayer) activity.playerHolder.mediaPlayer;
        if (mediaPlayer != null) {
            currentMs = mediaPlayer.getCurrentPosition();
        }
        activity.viewBinding.timeText.setText(TimeFormatUtils.formatDuration(currentMs));

        // last item whose time is not after the current playback position
        List<Object> currentList = activity.adapter.getCurrentList();
        int highlightPosition = -1;
        for (int i = 0; i < currentList.size(); i++) {
            // Each list item is cast to RecordPartListItem. The loop stops at the first later
            // part, so it assumes parts come in ascending time order.
            RecordPartListItem item = (RecordPartListItem) currentList.get(i);
            // This picks the last part whose time is not later than the playback position, the
            // part that contains it. With part times 0, 5000 and 12000 ms, a position of 6000 ms
            // highlights index 1. Past the last part's time the last part is highlighted.
            if (currentMs >= item.getTime()) {
                highlightPosition = i;
            } else {
                break;
            }
        }

        // -1 means the list is empty or playback is before the first part's time; then neither the
        // selection nor the scroll changes.
        if (highlightPosition != -1) {
            // Only the mode-1 tab moves the highlight; in other modes the time label still
            // updates.
            if (activity.selectedTab == 1) {
                RecordPartAdapter adapter = activity.adapter;
                int previousPosition = adapter.selectedPosition;
                // Only the old and new rows are rebound, and only when the position really
                // changed. A previous value below 0 means no row was selected yet.
                if (previousPosition != highlightPosition) {
                    adapter.selectedPosition = highlightPosition;
                    if (previousPosition >= 0) {
                        adapter.notifyItemChanged(previousPosition);
                    }
                    int newPosition = adapter.selectedPosition;
                    if (newPosition >= 0) {
                        adapter.notifyItemChanged(newPosition);
                    }
                }

                // 获取当前可见的第一个 item 和最后一个 item 的 position
                LinearLayoutManager layoutManager = (LinearLayoutManager) activity.viewBinding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    // 如果当前高亮项不在可见范围内，才触发滚动
                    if (highlightPosition < firstVisible || highlightPosition > lastVisible) {
                        // An offset of 0 puts the highlighted part at the top of the list.
                        layoutManager.scrollToPositionWithOffset(highlightPosition, 0);
                    }
                }
            }
        }
    }

    /**
     * 释放
     */
    @Override
    public final void onDestroy() {
        // Stops the player, then releases the MediaPlayer and clears the field so the holder no
        // longer refers to a released player.
        super.onDestroy();
        playerHolder.stop();
        MediaPlayer mediaPlayer = (MediaPlayer) playerHolder.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            playerHolder.mediaPlayer = null;
        }
        // viewModel can be null when initData returned early for a missing id.
        if (viewModel != null) {
            viewModel.stopSummaryPolling();
            viewModel.stopMindMapPolling();
        }
    }

    /**
     * 重新启动轮询
     */
    @Override
    public final void onResume() {
        // Restarts polling only for tasks whose id is stored on the view model; a task id that is
        // empty starts nothing.
        super.onResume();
        if (viewModel != null) {
            // 重新启动轮询（使用ViewModel中保存的taskId）
            if (!StringUtils2.isEmpty(viewModel.summaryTaskId)) {
                viewModel.startSummaryPolling();
            }
            if (!StringUtils2.isEmpty(viewModel.mindMapTaskId)) {
                viewModel.startMindMapPolling();
            }
        }
    }

}
