/*
 * Shows one call record as three tabbed panels: a summary list, a mind map, and a transcript, with
 * audio playback controls. initData reads the record id from the intent, gets a
 * RecordDetailViewModel, registers seven indexed observers on it, and fetches the record. When the
 * intent has no id, viewModel stays null, which is why onResume and onDestroy check it.
 * requestSummary either hands a chat-message list to the view model's mind-map model or enqueues a
 * text-summary call. renderMarkdown pushes the result into two WebViews that initView points at
 * the same local markmap page.
 */
package com.selviro.ai.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProvider;

import app.chat.adapter.ChatAdapter;

import app.aiapi.SummaryApi;

import callback.CallTransSummaryActionListener;
import app.callback2.CallTransSummaryCallback;
import app.callback2.CallTransSummaryClickListener;
import app.callback2.CallTransSummaryObserver;
import app.callback2.CallbackDispatcher;
import app.callback2.CallTransSummaryCallbacks;

import client.ClientBridge;

import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.request.ParagraphInfo;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.CacheIndexStore;
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.TemplateDialogFragment;
import com.selviro.ai.viewmodel.RecordDetailViewModel;
import com.selviro.ai.viewmodel.TaskState;

import app.translate.CountingTypeMapper;

import databinding.CallSummaryBinding;

import helper.ViewModelProviderHelper;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ProgressChangeListener;

import media.MediaPlayerHolder;

import session.SessionListener;

import text.TextChangeWatcher;

import app.picture.StringUtils;
import app.picture.ThemeUtils;
import app.picture.ToastUtils;

public class CallTransSummaryActivity extends BaseActivity<CallSummaryBinding>{
    /** Told when a summary task was accepted (app.callback2.CallbackDispatcher): shows the loading state. */
    public final app.callback2.SummaryPanel summaryPanel = new app.callback2.SummaryPanel(this);
    /** Told by viewmodel.CallTransSummaryCallback when the mind map (h) / summary (i) is in. */
    public final app.callback2.SummaryReadyHandler e = new app.callback2.SummaryReadyHandler(this);
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    public static final int defaultMode = 0;
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The dialogs are created once in the constructor and reused for every show. Because of this,
     * showMessageDialog checks isAdded before showing its dialog again.
     */
    public final InputDialog inputDialog;
    public final ProgressDialogFragment loadingDialog;
    public final ConfirmDialogFragment summaryDialog;
    public RecordDetailViewModel viewModel;
    public ChatAdapter adapter;
    /**
     * Holds the raw argument of the last selectTab call, not the panel position that
     * CountingTypeMapper derives from it.
     */
    public int selectedTab;
    public boolean enabled;
    public final TemplateDialogFragment tipDialog;
    public final MediaPlayerHolder mediaPlayerHolder;

    /**
     * Assigned in initView from the session that the HTTP client builder opens, after the
     * builder's interceptor has been added.
     */
    public CacheIndexStore sessionManager;

    public CallTransSummaryActivity() {
        inputDialog = new InputDialog();
        loadingDialog = new ProgressDialogFragment();
        summaryDialog = new ConfirmDialogFragment();
        mediaPlayerHolder = new MediaPlayerHolder(7);
        enabled = false;
        tipDialog = new TemplateDialogFragment();
    }

    @Override
    public final CallSummaryBinding getViewBinding() {
        return CallSummaryBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Playback is cleared before the player is released. The field is then nulled so that no
        // later code reaches a released MediaPlayer.
        mediaPlayerHolder.clearPlayback();
        MediaPlayer player = mediaPlayerHolder.mediaPlayer;
        if (player != null) {
            player.release();
            mediaPlayerHolder.mediaPlayer = null;
        }
        if (viewModel != null) {
            // Both pollers stop here. onResume restarts only those whose task id is set.
            viewModel.stopSummaryPolling();
            viewModel.stopMindMapPolling();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel != null) {
            // A poller restarts only for a task whose id is non-empty. A record with a summary
            // task but no mind-map task resumes just the summary polling.
            if (!StringUtils.isEmpty(viewModel.summaryTaskId)) {
                viewModel.startSummaryPolling();
            }
            if (!StringUtils.isEmpty(viewModel.mindMapTaskId)) {
                viewModel.startMindMapPolling();
            }
        }
    }

    @Override
    public final void initData() {
        // -1 is the fallback when the extra is absent. In that case no view model is created and
        // no observers are registered.
        long id = getIntent().getLongExtra("id", -1L);
        if (id != -1L) {
            viewModel = new ViewModelProvider(this).get(RecordDetailViewModel.class);
            // Each observer takes the activity and an index from 0 to 6, one per view-model
            // stream. Each index must stay paired with the stream it is registered on here.
            viewModel.getResultData().e(this, new CallTransSummaryObserver(this, 0));
            viewModel.getMindMapText().e(this, new CallTransSummaryObserver(this, 1));
            viewModel.getSummaryStatus().e(this, new CallTransSummaryObserver(this, 2));
            viewModel.getMindMapStatus().e(this, new CallTransSummaryObserver(this, 3));
            viewModel.getSummaryText().e(this, new CallTransSummaryObserver(this, 4));
            viewModel.getErrorData().e(this, new CallTransSummaryObserver(this, 5));
            viewModel.getProgressData().e(this, new CallTransSummaryObserver(this, 6));
            // The record id is assigned before fetchRecordInfo is called, and after every observer
            // is already attached.
            viewModel.recordId = id;
            viewModel.fetchRecordInfo();
        }
    }

    /**
     * 请求生成总结：配置开启时通过 ChatGPT 生成思维导图 Markdown，否则请求讯飞文本总结。
     */
    public static void requestSummary(CallTransSummaryActivity activity) {
        // Assumes initData created the view model, so this runs only for screens opened with an
        // id.
        RecordDetailViewModel viewModel = activity.viewModel;
        // The mind-map branch below sets this flag. After it has run once, any further request
        // only shows the toast and returns.
        if (viewModel.mindMapFinished) {
            ToastUtils.show(activity, activity.getString(2131821764));
            return;
        }
        CallTransSummaryCallback callback = new CallTransSummaryCallback(activity);
        // An empty audioPath returns without a toast. audioPath is the text sent in both branches:
        // as the user message content, or as the single paragraph.
        if (StringUtils.isEmpty(viewModel.audioPath)) {
            return;
        }
        // Clearing summaryReady and the summary text first means the old summary is not shown
        // while the new request runs.
        viewModel.summaryReady = false;
        viewModel.getSummaryText().i("");

        RecordManager recordManager = RecordManagerHolder.recordManager;
        recordManager.queryUsage(viewModel.recordId, new EntityFieldUpdater(recordManager, "", 4));

        // Either config flag selects the chat-message path. Only when both are false is the
        // text-summary service called.
        if (AppConfigHolder.appConfig.isOverseas || AppConfigHolder.appConfig.featureEnabled){
            // Setting the flag here, before the request is built, makes a second call stop at the
            // check above.
            viewModel.mindMapFinished = true;
            ToastUtils.show(activity, activity.getString(2131821764));
            viewModel.getMindMapStatus().i(TaskState.PROCESSING);
            viewModel.summaryRequest = callback;
            List<ChatGptMessages> messages = new ArrayList<>();
            ChatGptMessages systemMessage = new ChatGptMessages("system","You are a assistant.");
            // With locale "en", the message reads "To summarize the following(All output must
            // return this language: en, Must markdown format, Used for displaying mind maps.): "
            // followed by audioPath.
            String userContent = "To summarize the following(All output must return this language: " + viewModel.locale + ", Must markdown format, Used for displaying mind maps.): "+viewModel.audioPath;
            ChatGptMessages userMessage = new ChatGptMessages("user",userContent);
            messages.add(systemMessage);
            messages.add(userMessage);
            ChatCompletionsAzureRequestBody request = new ChatCompletionsAzureRequestBody();
            request.setMessages(messages);
            // The list keeps the system message first and the user message second.
            viewModel.mindMapModel.setVocabulary(request.getMessages());
        }else {
            ToastUtils.show(activity, activity.getString(2131821764));
            // The whole audioPath goes into one ParagraphInfo. This branch leaves mindMapFinished
            // unchanged, so it can be requested again.
            List<ParagraphInfo> paragraphs = new ArrayList<>();
            ParagraphInfo paragraph = new ParagraphInfo();
            paragraph.setWs(viewModel.audioPath);
            paragraphs.add(paragraph);
            String locale = viewModel.getLocale();
            IflyTextSummaryRequest request = new IflyTextSummaryRequest(locale, paragraphs);
            // The call is asynchronous. The dispatcher receives the view model and the callback
            // built above for when the response arrives.
            SummaryApi.getSummaryService().createMindMap(request).enqueue(new CallbackDispatcher(viewModel, 22, callback));
        }
    }

    public static void showMessageDialog(CallTransSummaryActivity activity, String message) {
        ConfirmDialogFragment summaryDialog = activity.summaryDialog;
        // Showing a fragment that is already added throws IllegalStateException. The check keeps a
        // second message from replacing the one already on screen.
        if (!summaryDialog.isAdded()) {
            summaryDialog.iconResId = 2131165362;
            summaryDialog.message = (message);
            // With cancel hidden, the dialog offers only its confirm action.
            summaryDialog.showCancel = false;
            summaryDialog.show(
                    activity.getSupportFragmentManager(), "CallTransSummaryActivity");
        }
    }

    /**
     * 根据点击的 Tab 切换显示对应内容面板。
     *
     * @param tab 标签类型，其序号 0=总结面板, 1=思维导图面板, 2=文字稿面板
     */
    public final void selectTab(int tab) {
        // Every tab and panel is reset first, so at most one is selected and visible afterwards. A
        // position outside 0 to 2 leaves all panels hidden.
        selectedTab = tab;

        viewBinding.tabSummary.setSelected(false);
        viewBinding.tabMindMap.setSelected(false);
        viewBinding.tabTranscript.setSelected(false);
        viewBinding.summaryRecycler.setVisibility(View.GONE);
        viewBinding.mindMapContainer.setVisibility(View.GONE);
        viewBinding.transcriptScroll.setVisibility(View.GONE);

        int position = CountingTypeMapper.getTypeIndex(tab);
        if (position == 0) {
            viewBinding.tabSummary.setSelected(true);
            viewBinding.summaryRecycler.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            viewBinding.tabMindMap.setSelected(true);
            viewBinding.mindMapContainer.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            viewBinding.tabTranscript.setSelected(true);
            viewBinding.transcriptScroll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将 Markdown 渲染到总结的和思维导图WebView，并按当前深色/浅色模式设置主题。
     */
    public final void renderMarkdown(String markdown) {
        // Null or empty markdown returns early, leaving whatever both WebViews already show.
        if (StringUtils.isEmpty(markdown)){
            return;
        }
        // 转义JS字符串中的特殊字符
        String escaped = markdown
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "");

        // Backslashes are escaped first so that the ones added for quotes and newlines are not
        // doubled. For example, "it's" becomes it\'s, a newline becomes the two characters \n, and
        // carriage returns are dropped. The post queues the call on the view. If the page has not
        // yet defined markmapRender, the guard makes the script do nothing.
        viewBinding.summaryWebView.post(() -> viewBinding.summaryWebView.evaluateJavascript(
                "if(window.markmapRender) window.markmapRender('" + escaped + "');", null));
        viewBinding.mindMapWebView.post(() -> viewBinding.mindMapWebView.evaluateJavascript(
                "if(window.markmapRender) window.markmapRender('" + escaped + "');", null));
        // The theme is read at render time. It is queued after the render call on each WebView, so
        // it applies to the content just drawn.
        String theme = ThemeUtils.isDarkMode(this) ? "dark" : "light";
        viewBinding.summaryWebView.post(() -> viewBinding.summaryWebView.evaluateJavascript(
                "if(window.markmapSetTheme) window.markmapSetTheme('" + theme + "');", null));
        viewBinding.mindMapWebView.post(() -> viewBinding.mindMapWebView.evaluateJavascript(
                "if(window.markmapSetTheme) window.markmapSetTheme('" + theme + "');", null));
    }

    @Override
    public final void initView() {
        adapter = new ChatAdapter(0);
        // The recycler is configured before the adapter is attached.
        ViewModelProviderHelper.setupRecyclerView(1, viewBinding.summaryRecycler);
        viewBinding.summaryRecycler.setAdapter(adapter);
        viewBinding.summaryRecycler.setHasFixedSize(true);
        // Selects the initial panel before the WebViews are set up. Which panel that is depends on
        // CountingTypeMapper.
        selectTab(1);

        mediaPlayerHolder.callback = new CallTransSummaryCallbacks(this, 2);

        // 总结WebView初始化
        WebSettings summarySettings = viewBinding.summaryWebView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript calls in renderMarkdown to run.
        summarySettings.setJavaScriptEnabled(true);
        summarySettings.setAllowFileAccess(true);
        summarySettings.setDomStorageEnabled(true);
        summarySettings.setUseWideViewPort(true);
        summarySettings.setLoadWithOverviewMode(true);

        // 思维导图WebView初始化
        WebSettings mindMapSettings = viewBinding.mindMapWebView.getSettings();
        mindMapSettings.setJavaScriptEnabled(true);
        mindMapSettings.setAllowFileAccess(true);
        mindMapSettings.setDomStorageEnabled(true);
        mindMapSettings.setUseWideViewPort(true);
        mindMapSettings.setLoadWithOverviewMode(true);

        // 设置透明背景
        viewBinding.summaryWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        viewBinding.mindMapWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        // Both views load the same page. renderMarkdown relies on that page defining markmapRender
        // and markmapSetTheme.
        viewBinding.summaryWebView.loadUrl("file:///android_asset/markmap/index.html");
        viewBinding.mindMapWebView.loadUrl("file:///android_asset/markmap/index.html");

        // 输入框的文本监听
        ClientBridge builder = CacheIndexStore.buildHttpClient(this);
        SessionListener listener = SessionListener.create(this);
        // The listener is added before openSession, so the session is opened from a builder that
        // already holds it.
        builder.interceptors.add(listener);
        MediaPlayerHolder watcherSource = MediaPlayerHolder.forStore(sessionManager = builder.openSession());
        viewBinding.inputText.addTextChangedListener(new TextChangeWatcher(watcherSource));
    }

    @Override
    public final void initListener() {
        // The index passed to each listener tells the shared class which control was tapped. The
        // edit button uses the constructor without an index.
        viewBinding.backButton.setOnClickListener(new CallTransSummaryClickListener(this, 0));
        viewBinding.shareButton.setOnClickListener(new CallTransSummaryClickListener(this, 1));
        viewBinding.tabSummary.setOnClickListener(new CallTransSummaryActionListener(this, 0));
        viewBinding.tabMindMap.setOnClickListener(new CallTransSummaryActionListener(this, 1));
        viewBinding.tabTranscript.setOnClickListener(new CallTransSummaryActionListener(this, 2));
        viewBinding.playButton.setOnClickListener(new CallTransSummaryClickListener(this, 2));
        viewBinding.moreButton.setOnClickListener(new CallTransSummaryActionListener(this, 3));
        // The seek bar reports progress changes to this activity through ProgressChangeListener.
        viewBinding.progressSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(1, this));
        viewBinding.editButton.setOnClickListener(new CallTransSummaryActionListener(this));
    }

}
