/*
 * Shows one recording's summary screen: initData reads a record id from the intent, gets a
 * ResultViewModel, subscribes observers to its LiveData and asks RecordManager for the record.
 * initView builds the record-part list, the two markmap WebViews and the HTTP client store, and
 * initListener wires clicks to helper listener classes that call back into this activity. Playback
 * position drives updateHighlight, which reads the adapter's list and the currentTab field.
 * renderMarkmap pushes text into both WebViews, and summarize starts a summary either through the
 * view model's chat client or through SummaryApi. initListener reads adapter, so initView must
 * have run first.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import helper.ViewModelProviderHelper;

import app.dispatch.ViewModelProvider;

import app.callbacks.ProgressChangeListener;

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
import androidx.lifecycle.ViewModelStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bc.ClientBuilder;

import app.callback2.CallbackDispatcher;
import app.callback2.CardRecordSummaryObserver;
import app.callback2.CardSummaryActionListener;
import app.callback2.CardSummaryClickListener;
import app.callback2.MarkmapUpdateRunnable;
import app.callback2.MediaPlayerListener;
import app.callback2.SummaryTemplateListener;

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
import com.selviro.ai.ui.dialog.DefaultTemplateDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.TemplateDialogFragment;
import com.selviro.ai.viewmodel.CardRecordSummaryCallback;
import com.selviro.ai.viewmodel.ResultViewModel;
import com.selviro.ai.viewmodel.TaskState;

import app.chat.adapter.RecordPartAdapter;

import androidx.viewbinding.ViewBinding;

import app.audio.LogUtil;



import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;



import kotlin.reflect.KClass;

import app.translate.CountingTypeMapper;

import qg.ClientListener;

import tg.EditorTextWatcher;

import app.aiapi.SummaryApi;

import app.picture.StringUtils2;
import app.picture.ThemeUtils;
import app.picture.TimeFormatUtils;
import app.picture.ToastUtils2;
import app.picture.ViewFinder;

import binding.CardRecordSummaryBinding;

/**
 * Extends BaseActivity with the generated-style binding type; viewBinding is the value returned by
 * getViewBinding and is cast back to CardRecordSummaryBinding at each use.
 */
public class CardRecordSummaryActivity extends BaseActivity<CardRecordSummaryBinding> {
    /** Told when a summary task was accepted (app.callback2.CallbackDispatcher): shows the loading state. */
    public final app.callback2.SummaryPanel summaryPanel = new app.callback2.SummaryPanel(this);
    /**
     * Starting value of currentTab; initView replaces it by calling selectTab(1).
     */
    public static final int DEFAULT_TAB = 0;
    /**
     * Stays null when the intent carries no id, which is why onDestroy and onResume check it
     * before use.
     */
    public ResultViewModel viewModel;
    /**
     * Created in initView; initListener and updateHighlight dereference it, so neither may run
     * before initView.
     */
    public RecordPartAdapter adapter;
    /**
     * Holds the raw position last passed to selectTab, not the value CountingTypeMapper.ordinal
     * maps it to; updateHighlight only highlights when this equals 1.
     */
    public int currentTab = DEFAULT_TAB;
    /**
     * Built in initView from a ClientBuilder; its ViewModelProvider.create wrapper feeds the
     * markdown editor's text watcher.
     */
    public CacheIndexStore recordManager;
    /**
     * Dialogs are single final instances reused for every show, so callers such as
     * showMessageDialog check isAdded before showing again.
     */
    public final ProgressDialogFragment loadingDialog = new ProgressDialogFragment();
    public final InputDialog inputDialog = new InputDialog();
    public final ConfirmDialogFragment messageDialog = new ConfirmDialogFragment();
    /**
     * Owns the MediaPlayer read by updateHighlight and released in onDestroy; its callback is set
     * in initView.
     */
    public final ViewModelProvider audioPlayer = new ViewModelProvider(7);
    public final DefaultTemplateDialogFragment defaultTemplateDialog = new DefaultTemplateDialogFragment();
    public boolean isEditing = false;
    public final TemplateDialogFragment templateDialog = new TemplateDialogFragment();

    /**
     * Static so the listener helpers can call it with the activity. Returns early while a summary
     * is already running; with empty content it builds the listener and then does nothing else.
     */
    public static void summarize(CardRecordSummaryActivity activity) {
        ResultViewModel viewModel = activity.viewModel;
        // isSummarizing is set only on the chat path below, so this guard blocks repeat taps
        // there.
        if (viewModel.isSummarizing) {
            ToastUtils2.show(activity, activity.getString(2131821764));
            return;
        }
        // Created before the content check; it is stored on the view model or passed to
        // CallbackDispatcher depending on the branch taken.
        SummaryTemplateListener listener = new SummaryTemplateListener(activity, 2);
        if (!StringUtils2.isEmpty(viewModel.content)) {
            // Cleared before either request is sent, so observers of the view model see the old
            // summary as stale while the new one is pending.
            viewModel.summaryReady = false;
            // Passes an empty string to the loading LiveData, which the observer with case 8
            // receives.
            viewModel.getLoadingLiveData().i("");
            ExecutorService executor = RecordManager.executor;
            // Writes an empty label for the record keyed by the view model's startTime, the id
            // taken from the intent in initData.
            RecordManagerHolder.recordManager.updateLabel(viewModel.startTime, "");

            final AppConfig config = AppConfigHolder.appConfig;
            // Either flag selects the chat-completion path; when both are false the text is sent
            // to SummaryApi's mind-map endpoint instead.
            if (config.isOverseas || config.featureEnabled) {
                // Set before the request goes out so a second call during the request hits the
                // early return above.
                viewModel.isSummarizing = true;
                ToastUtils2.show(activity, activity.getString(2131821764));
                // PROCESSING reaches the observer registered with case 7 in initData.
                viewModel.getTaskStateLiveData().i(TaskState.PROCESSING);
                // Kept on the view model so the chat result handling, outside this method, can
                // reach the listener.
                viewModel.summaryTemplateListener = listener;
                // Order matters for a chat request: the system message goes first, then the user
                // prompt that embeds the language and the full content.
                final ArrayList<ChatGptMessages> messages = new ArrayList<>();
                ChatGptMessages systemMessage = new ChatGptMessages("system", "You are a assistant.");
                // The prompt asks for markdown in viewModel.language, since the result is fed to
                // renderMarkmap for the mind-map WebViews.
                ChatGptMessages userMessage = new ChatGptMessages("user",
                        CountingTypeMapper.concat("To summarize the following(All output must return this language: ",
                                viewModel.language,
                                ", Must markdown format, Used for displaying mind maps.): ", viewModel.content));
                messages.add(systemMessage);
                messages.add(userMessage);
                // The body only wraps the list; sendMessages receives the messages back through
                // getMessages, not the body itself.
                ChatCompletionsAzureRequestBody requestBody = new ChatCompletionsAzureRequestBody();
                requestBody.setMessages(messages);
                viewModel.chatClient.sendMessages(requestBody.getMessages());
            } else {
                ToastUtils2.show(activity, activity.getString(2131821764));
                // The whole content goes into one ParagraphInfo, so the request always carries
                // exactly one paragraph.
                final ArrayList<ParagraphInfo> paragraphInfos = new ArrayList<>();
                ParagraphInfo itemP = new ParagraphInfo();
                itemP.setWs(viewModel.content);
                paragraphInfos.add(itemP);

                // getLanguage is used here, while the chat path reads the language field directly.
                String category = viewModel.getLanguage();
                // enqueue runs the call asynchronously; CallbackDispatcher with case 24 receives
                // the response together with the view model and the listener.
                SummaryApi.getSummaryService().createMindMap(new IflyTextSummaryRequest(category, paragraphInfos))
                        .enqueue(new CallbackDispatcher(viewModel, 24, listener));
            }
        }
    }

    /**
     * isWarning picks one of two icon resources; the dialog is shown without a cancel button.
     */
    public static void showMessageDialog(CardRecordSummaryActivity activity, boolean isWarning, String message) {
        ConfirmDialogFragment messageDialog = activity.messageDialog;
        // Showing a fragment that is already added would fail, so a second message while one is on
        // screen is dropped rather than queued.
        if (messageDialog.isAdded()) {
            return;
        }
        // Fields are set on the shared instance before show, so each call overwrites the previous
        // icon and text.
        messageDialog.iconResId = isWarning ? 2131165409 : 2131165362;
        messageDialog.message = message;
        messageDialog.showCancel = false;
        // The activity's class name serves as the fragment tag.
        messageDialog.show(activity.getSupportFragmentManager(), "CardRecordSummaryActivity");
    }

    /**
     * Refreshes the time label and, on tab 1, moves the adapter's highlight and scrolls to it; it
     * reads the adapter, so it needs initView to have run.
     */
    public static void updateHighlight(final CardRecordSummaryActivity activity) {
        // After onDestroy the field is null, so the position falls back to 0 instead of touching a
        // released player.
        MediaPlayer mediaPlayer = (MediaPlayer) activity.audioPlayer.mediaPlayer;
        long pos = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;

        ((CardRecordSummaryBinding) activity.viewBinding).tvCurrentTime.setText(TimeFormatUtils.formatDuration(pos));

        // The chosen part is the last one whose time is not greater than the position. Example:
        // with part times 5000, 12000 and 20000 ms and a position of 7000 ms, index 0 is chosen.
        // If the position is past every part, the last part is chosen.
        int selectedIndex = -1;
        List<Object> list = activity.adapter.getCurrentList();
        // The early break assumes parts are sorted by ascending time; with an empty list the index
        // stays -1 and nothing is highlighted.
        for (int i = 0; i < list.size(); i++) {
            // Every item in the adapter's list is cast to RecordPartListItem, so the list must
            // hold only that type.
            RecordPartListItem item = (RecordPartListItem) list.get(i);
            if (pos >= item.getTime()) {
                selectedIndex = i;
            } else {
                break;
            }
        }

        // 检查是否有有效高亮
        boolean hasValidHighlight = selectedIndex != -1;

        // The time label is updated on every tab, but the highlight and scrolling only happen on
        // tab 1.
        if (hasValidHighlight && activity.currentTab == 1) {
            int oldPosition = activity.adapter.selectedPosition;
            // Skipping an unchanged index avoids rebinding the same rows on every position update.
            if (oldPosition != selectedIndex) {
                activity.adapter.selectedPosition = selectedIndex;
                if (oldPosition >= 0) {
                    // Both the old and the new rows are notified so the adapter rebinds one to
                    // drop the highlight and the other to show it.
                    activity.adapter.notifyItemChanged(oldPosition);
                }
                if (activity.adapter.selectedPosition >= 0) {
                    activity.adapter.notifyItemChanged(activity.adapter.selectedPosition);
                }
            }

            // 滚动到选中项（仅在选中项不可见时）
            RecyclerView rv = ((CardRecordSummaryBinding) activity.viewBinding).rvRecordParts;
            // The cast assumes the manager set up by ViewModelProviderHelper.setupRecyclerView is
            // a LinearLayoutManager; the null check covers a list with no manager yet.
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            if (layoutManager != null) {
                // Both calls return -1 when no item is laid out, so any valid index then counts as
                // outside the range and triggers a scroll.
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // 如果选中项不在可见范围内，才滚动
                if (selectedIndex < firstVisible || selectedIndex > lastVisible) {
                    // An offset of 0 puts the chosen part at the top edge of the list.
                    layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                }
            }
        }
    }

    /**
     * 选择标签页
     */
    public final void selectTab(int position) {
        // Every tab title and content view is first reset to unselected and hidden, so exactly one
        // tab shows after the switch.
        currentTab = position;
        ((CardRecordSummaryBinding) viewBinding).tvTabFirst.setSelected(false);
        ((CardRecordSummaryBinding) viewBinding).tvTabSecond.setSelected(false);
        ((CardRecordSummaryBinding) viewBinding).tvTabThird.setSelected(false);

        ((CardRecordSummaryBinding) viewBinding).rvRecordParts.setVisibility(View.GONE);
        ((CardRecordSummaryBinding) viewBinding).svSecondTab.setVisibility(View.GONE);
        ((CardRecordSummaryBinding) viewBinding).llThirdTab.setVisibility(View.GONE);

        // The switch acts on CountingTypeMapper.ordinal(position), not on position itself; a
        // result outside 0 to 2 leaves all three content views hidden.
        switch (CountingTypeMapper.ordinal(position)) {
            // Each case selects one title, shows its content view and swaps the shared tab icon.
            case 0:
                ((CardRecordSummaryBinding) viewBinding).tvTabFirst.setSelected(true);
                ((CardRecordSummaryBinding) viewBinding).rvRecordParts.setVisibility(View.VISIBLE);
                ((CardRecordSummaryBinding) viewBinding).ivTabIcon.setImageResource(2131165426);
                break;
            case 1:
                ((CardRecordSummaryBinding) viewBinding).tvTabSecond.setSelected(true);
                ((CardRecordSummaryBinding) viewBinding).svSecondTab.setVisibility(View.VISIBLE);
                ((CardRecordSummaryBinding) viewBinding).ivTabIcon.setImageResource(2131165428);
                break;
            case 2:
                ((CardRecordSummaryBinding) viewBinding).tvTabThird.setSelected(true);
                ((CardRecordSummaryBinding) viewBinding).llThirdTab.setVisibility(View.VISIBLE);
                ((CardRecordSummaryBinding) viewBinding).ivTabIcon.setImageResource(2131165427);
                break;
        }

    }

    @Override
    public final CardRecordSummaryBinding getViewBinding() {
        // Inflated with no parent and no attach, so the root is the layout's own top view, cast to
        // ConstraintLayout below.
        View view = getLayoutInflater().inflate(2131427412, null, false);
        // 逐个查找必需的子视图，缺失时抛出异常
        int missingId = 2131230852;
        // missingId is set to each ID before its lookup, so when a lookup returns null the chain
        // falls through with missingId naming the first view not found.
        TextView tvEdit = (TextView) ViewFinder.findChildViewById(view, 2131230852);
        if (tvEdit != null) {
            missingId = 2131230900;
            // The ConstraintLayout, FrameLayout and first LinearLayout lookups are checked for
            // presence but not kept or passed to the binding.
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
                missingId = 2131230991;
                EditText etMarkdown = (EditText) ViewFinder.findChildViewById(view, 2131230991);
                if (etMarkdown != null) {
                    missingId = 2131231012;
                    if ((FrameLayout) ViewFinder.findChildViewById(view, 2131231012) != null) {
                        missingId = 2131231099;
                        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                        if (ivBack != null) {
                            missingId = 2131231115;
                            ImageView ivDone = (ImageView) ViewFinder.findChildViewById(view, 2131231115);
                            if (ivDone != null) {
                                missingId = 2131231140;
                                ImageView ivConvert = (ImageView) ViewFinder.findChildViewById(view, 2131231140);
                                if (ivConvert != null) {
                                    missingId = 2131231150;
                                    ImageView ivShare = (ImageView) ViewFinder.findChildViewById(view, 2131231150);
                                    if (ivShare != null) {
                                        missingId = 2131231170;
                                        ImageView ivSummarize = (ImageView) ViewFinder.findChildViewById(view, 2131231170);
                                        if (ivSummarize != null) {
                                            missingId = 2131231178;
                                            ImageView ivTabIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231178);
                                            if (ivTabIcon != null) {
                                                missingId = 2131231261;
                                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231261) != null) {
                                                    missingId = 2131231275;
                                                    LinearLayout llActions = (LinearLayout) ViewFinder.findChildViewById(view, 2131231275);
                                                    if (llActions != null) {
                                                        missingId = 2131231315;
                                                        LinearLayout llThirdTab = (LinearLayout) ViewFinder.findChildViewById(view, 2131231315);
                                                        if (llThirdTab != null) {
                                                            missingId = 2131231565;
                                                            RecyclerView rvRecordParts = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                                                            if (rvRecordParts != null) {
                                                                missingId = 2131231594;
                                                                SeekBar sbProgress = (SeekBar) ViewFinder.findChildViewById(view, 2131231594);
                                                                if (sbProgress != null) {
                                                                    missingId = 2131231670;
                                                                    ScrollView svSecondTab = (ScrollView) ViewFinder.findChildViewById(view, 2131231670);
                                                                    if (svSecondTab != null) {
                                                                        missingId = 2131231851;
                                                                        TextView tvTitle = (TextView) ViewFinder.findChildViewById(view, 2131231851);
                                                                        if (tvTitle != null) {
                                                                            missingId = 2131231898;
                                                                            TextView tvSubtitle = (TextView) ViewFinder.findChildViewById(view, 2131231898);
                                                                            if (tvSubtitle != null) {
                                                                                missingId = 2131231913;
                                                                                TextView tvCurrentTime = (TextView) ViewFinder.findChildViewById(view, 2131231913);
                                                                                if (tvCurrentTime != null) {
                                                                                    missingId = 2131231968;
                                                                                    TextView tvDuration = (TextView) ViewFinder.findChildViewById(view, 2131231968);
                                                                                    if (tvDuration != null) {
                                                                                        missingId = 2131231973;
                                                                                        TextView tvTabThird = (TextView) ViewFinder.findChildViewById(view, 2131231973);
                                                                                        if (tvTabThird != null) {
                                                                                            missingId = 2131231974;
                                                                                            TextView tvTabFirst = (TextView) ViewFinder.findChildViewById(view, 2131231974);
                                                                                            if (tvTabFirst != null) {
                                                                                                missingId = 2131231975;
                                                                                                TextView tvTabSecond = (TextView) ViewFinder.findChildViewById(view, 2131231975);
                                                                                                if (tvTabSecond != null) {
                                                                                                    missingId = 2131231982;
                                                                                                    TextView tvHint = (TextView) ViewFinder.findChildViewById(view, 2131231982);
                                                                                                    if (tvHint != null) {
                                                                                                        missingId = 2131232084;
                                                                                                        WebView markmapWebView = (WebView) ViewFinder.findChildViewById(view, 2131232084);
                                                                                                        if (markmapWebView != null) {
                                                                                                            missingId = 2131232085;
                                                                                                            WebView markmapWebView2 = (WebView) ViewFinder.findChildViewById(view, 2131232085);
                                                                                                            if (markmapWebView2 != null) {
                                                                                                                // Reached only when every lookup succeeded; the
                                                                                                                // binding receives the root plus all kept views in
                                                                                                                // constructor order.
                                                                                                                return new CardRecordSummaryBinding((ConstraintLayout) view, tvEdit,
                                                                                                                        etMarkdown, ivBack, ivDone, ivConvert, ivShare, ivSummarize,
                                                                                                                        ivTabIcon, llActions, llThirdTab, rvRecordParts, sbProgress,
                                                                                                                        svSecondTab, tvTitle, tvSubtitle, tvCurrentTime, tvDuration,
                                                                                                                        tvTabThird, tvTabFirst, tvTabSecond, tvHint, markmapWebView,
                                                                                                                        markmapWebView2);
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
            }
        }
        // The resource name is more readable than the raw integer in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 渲染markmap图表
     */
    public final void renderMarkmap(String markmapText) {
        // Empty text leaves both WebViews showing whatever they rendered before.
        if (StringUtils2.isEmpty(markmapText)) {
            return;
        }
        // 转义特殊字符
        String escaped = markmapText
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "");

        ((CardRecordSummaryBinding) viewBinding).markmapWebView.post(new MarkmapUpdateRunnable(this, escaped, 0));
        ((CardRecordSummaryBinding) viewBinding).markmapWebView2.post(new MarkmapUpdateRunnable(this, escaped, 1));

        // The theme string follows the current dark-mode setting on every render, so a theme
        // change shows on the next call.
        boolean isDark = ThemeUtils.isDarkMode(this);
        String theme = isDark ? "dark" : "light";
        ((CardRecordSummaryBinding) viewBinding).markmapWebView.post(new MarkmapUpdateRunnable(this, theme, 2));
        ((CardRecordSummaryBinding) viewBinding).markmapWebView2.post(new MarkmapUpdateRunnable(this, theme, 3));
    }

    @Override
    public final void initData() {
        // -1 is the fallback when the intent has no id; in that case nothing is set up and
        // viewModel stays null.
        long id = getIntent().getLongExtra("id", -1L);
        if (id != -1L) {
            ViewModelStore viewModelStore = getViewModelStore();
            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
            androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            // These null checks mirror the parameter checks the ViewModelProvider constructor
            // performs in Kotlin.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "store");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
            // Same store, factory and extras the activity would use by default, so the view model
            // survives configuration changes with the activity's ViewModelStore.
            androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResultViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key matches the default key prefix the library uses, so this returns the same
            // instance a plain get by class would.
            viewModel = (ResultViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

            // Each observer shares one class and an integer case; all are bound to this activity's
            // lifecycle, so they stop receiving updates when it is destroyed.
            viewModel.getRecordsLiveData().observe(this, new CardRecordSummaryObserver(this, 4));
            viewModel.getDetailLiveData().observe(this, new CardRecordSummaryObserver(this, 5));
            viewModel.getStatusLiveData().observe(this, new CardRecordSummaryObserver(this, 6));
            viewModel.getTaskStateLiveData().observe(this, new CardRecordSummaryObserver(this, 7));
            viewModel.getLoadingLiveData().observe(this, new CardRecordSummaryObserver(this, 8));

            // Created lazily because the view model may not have built it yet; the check keeps an
            // existing instance and its value across recreation.
            if (viewModel.summaryLiveData == null) {
                viewModel.summaryLiveData = new c0_2<>();
            }
            viewModel.summaryLiveData.observe(this, new CardRecordSummaryObserver(this, 0));

            viewModel.getSharedLiveData().observe(this, new CardRecordSummaryObserver(this, 1));

            if (viewModel.errorLiveData == null) {
                // Starts at FALSE so the observer with case 2 receives a defined value at once
                // instead of a null.
                viewModel.errorLiveData = new c0_2<>(Boolean.FALSE);
            }
            viewModel.errorLiveData.observe(this, new CardRecordSummaryObserver(this, 2));

            // startTime holds the record id from here on; summarize uses it as the key for
            // updateLabel.
            viewModel.startTime = id;
            LogUtil.log("CardRecordSummaryViewModel", "fetchRecordInfo id = " + viewModel.startTime);
            long recordId = viewModel.startTime;
            if (recordId != -1L) {
                ExecutorService executor = RecordManager.executor;
                // The record is loaded asynchronously; CardRecordSummaryCallback with case 0 hands
                // the result back to the view model, whose LiveData then drives the observers
                // above.
                RecordManagerHolder.recordManager.queryRecordById(recordId, new CardRecordSummaryCallback(viewModel, 0));
            }
        }
    }

    /**
     * Each listener gets this activity and, except the summarize one, an integer that picks its
     * action; the same classes serve several views with different cases.
     */
    @Override
    public final void initListener() {
        ((CardRecordSummaryBinding) viewBinding).ivBack.setOnClickListener(new CardSummaryClickListener(this, 0));
        ((CardRecordSummaryBinding) viewBinding).ivDone.setOnClickListener(new CardSummaryClickListener(this, 1));
        // The adapter reports item events to an observer with case 3; adapter must already exist,
        // which initView guarantees.
        adapter.listener = new CardRecordSummaryObserver(this, 3);

        ((CardRecordSummaryBinding) viewBinding).tvTabFirst.setOnClickListener(new CardSummaryClickListener(this, 2));
        ((CardRecordSummaryBinding) viewBinding).tvTabSecond.setOnClickListener(new CardSummaryActionListener(this, 0));
        ((CardRecordSummaryBinding) viewBinding).tvTabThird.setOnClickListener(new CardSummaryActionListener(this, 1));

        ((CardRecordSummaryBinding) viewBinding).ivConvert.setOnClickListener(new CardSummaryClickListener(this, 3));
        ((CardRecordSummaryBinding) viewBinding).tvEdit.setOnClickListener(new CardSummaryActionListener(this, 2));
        ((CardRecordSummaryBinding) viewBinding).ivShare.setOnClickListener(new CardSummaryActionListener(this, 3));

        ((CardRecordSummaryBinding) viewBinding).sbProgress.setOnSeekBarChangeListener(new ProgressChangeListener(2, this));

        ((CardRecordSummaryBinding) viewBinding).ivSummarize.setOnClickListener(new CardSummaryActionListener(this));
    }

    /**
     * Sets up the part list, selects tab 1, attaches the player callback, prepares both WebViews
     * and builds the HTTP client store.
     */
    @Override
    public final void initView() {
        // 初始化录音列表适配器
        adapter = new RecordPartAdapter();

        RecyclerView rv = ((CardRecordSummaryBinding) viewBinding).rvRecordParts;
        ViewModelProviderHelper.setupRecyclerView(1, rv);
        // The adapter is attached after setupRecyclerView, so that helper's layout manager is in
        // place before items arrive.
        rv.setAdapter(adapter);
        // Fixed size tells RecyclerView that adapter changes do not alter the view's own size,
        // which skips a full relayout on each notifyItemChanged from updateHighlight.
        rv.setHasFixedSize(true);

        // Position 1 makes currentTab 1, so highlighting in updateHighlight is active from the
        // start.
        selectTab(1);

        // 设置播放监听
        audioPlayer.callback = new MediaPlayerListener(this);

        // Script, file access and DOM storage are turned on because the page is a local asset
        // driven by script; both WebViews get identical settings.
        WebSettings mdSettings = ((CardRecordSummaryBinding) viewBinding).markmapWebView.getSettings();
        mdSettings.setJavaScriptEnabled(true);
        mdSettings.setAllowFileAccess(true);
        mdSettings.setDomStorageEnabled(true);
        mdSettings.setUseWideViewPort(true);
        mdSettings.setLoadWithOverviewMode(true);

        WebSettings mmSettings = ((CardRecordSummaryBinding) viewBinding).markmapWebView2.getSettings();
        mmSettings.setJavaScriptEnabled(true);
        mmSettings.setAllowFileAccess(true);
        mmSettings.setDomStorageEnabled(true);
        mmSettings.setUseWideViewPort(true);
        mmSettings.setLoadWithOverviewMode(true);

        // 设置WebView背景色透明
        ((CardRecordSummaryBinding) viewBinding).markmapWebView.setBackgroundColor(0x00000000);
        ((CardRecordSummaryBinding) viewBinding).markmapWebView2.setBackgroundColor(0x00000000);

        ((CardRecordSummaryBinding) viewBinding).markmapWebView.loadUrl("file:///android_asset/markmap/index.html");
        ((CardRecordSummaryBinding) viewBinding).markmapWebView2.loadUrl("file:///android_asset/markmap/index.html");

        // The listener must be in the builder's list before build, so the built store receives its
        // events.
        final ClientBuilder client = CacheIndexStore.buildHttpClient(this);
        ClientListener listener = ClientListener.create(this);
        ((ArrayList) client.listeners).add(listener);
        // build produces the CacheIndexStore kept in recordManager for the rest of the activity's
        // life.
        recordManager = client.build();

        ViewModelProvider creator = ViewModelProvider.create(recordManager);
        ((CardRecordSummaryBinding) viewBinding).etMarkdown.addTextChangedListener(new EditorTextWatcher(creator));
    }

    @Override
    public final void onDestroy() {
        // The super call runs first; the player and polling are torn down afterwards.
        super.onDestroy();
        // Playback is stopped before release, and the field is set to null so updateHighlight
        // falls back to position 0 instead of touching a released player.
        audioPlayer.stop();
        MediaPlayer mediaPlayer = (MediaPlayer) audioPlayer.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            audioPlayer.mediaPlayer = null;
        }
        if (viewModel != null) {
            // Both polling loops are stopped here, balancing the starts in onResume.
            viewModel.stopSummaryPolling();
            viewModel.stopMindMapPolling();
        }
    }

    /**
     * Polling is restarted on each resume, but only for tasks whose id is non-empty, so no polling
     * runs before a task has been created.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel != null) {
            if (!StringUtils2.isEmpty(viewModel.summaryTaskId)) {
                viewModel.startSummaryPolling();
            }
            if (!StringUtils2.isEmpty(viewModel.mindMapTaskId)) {
                viewModel.startMindMapPolling();
            }
        }
    }

}
