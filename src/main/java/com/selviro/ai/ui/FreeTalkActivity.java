/*
 * Hosts a voice translation chat screen: it inflates and checks its layout, restores the saved
 * input and output languages, and connects a FreeTalkViewModel to the message list. initData
 * lazily creates four holders on the view model (chat items, chat list, playing id, load state)
 * and attaches one FreeTalkObserver per holder to this activity. The view model cache is restored
 * at the end of initData and saved in onStop. The language popup writes the pick back through a
 * dispatcher bound to the popup and mode. Lifecycle hooks activate and release a shared holder and
 * clear the TTS manager callback.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.c0_2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackDispatcher;

import tts.LanguageItem;

import app.callback.CallbackDispatcher2;

import app.callback2.FreeTalkClickListener;
import app.callback2.FreeTalkObserver;
import app.callback2.FreeTalkRunnable;
import app.callback2.LayoutScrollRunnable;
import app.callback2.UiActionTask;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.bl.BubbleLayout;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.R;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.FreeTalkViewModel;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StreamResultHandler;

import app.chat.adapter.MultiTypeListAdapter;

import androidx.viewbinding.ViewBinding;

import app.audio.LanguageUtil;



import java.util.ArrayList;
import java.util.HashMap;




import config.AnalyticsConfig;

import app.picture.DensityUtils2;
import app.picture.PopupWindowUtils;
import app.picture.ViewFinder;

import helper.ViewModelProviderHelper;


import databinding.FreeTalkBinding;

public class FreeTalkActivity extends BaseActivity<FreeTalkBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int STATIC_INIT;
    public FreeTalkViewModel viewModel;
    public MultiTypeListAdapter messageAdapter;
    public int mode;
    public final ProgressDialogFragment progressDialog = new ProgressDialogFragment();
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    public final s0_2 backPressedCallback = new s0_2(this, 7);
    /**
     * Start-up defaults from the device language; initData replaces both with the values saved
     * under "ft_lang_in" and "ft_lang_out" when those keys exist.
     */
    public String inputLanguage = LanguageUtil.getLanguageCode();
    public String outputLanguage = LanguageUtil.getLanguageTag();
    public long sessionStartTime = 0L;
    public final FreeTalkRunnable delayedTask = new FreeTalkRunnable(this, 3);

    static {
        STATIC_INIT = 0;
    }

    /**
     * Builds a fresh popup on every call, so no popup or adapter state is kept between openings;
     * mode 1 edits the input language and any other value edits the output language.
     */
    public final void showLanguagePopup(View view, int mode) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.dialog_language, null);

        PopupWindow popupWindow = PopupWindowUtils.create(this, bubbleLayout);

        RecyclerView recyclerView = bubbleLayout.findViewById(R.id.dialog_language_rv_list);
        // Orientation 1 is the platform's vertical orientation; false keeps the list in normal
        // (non-reversed) order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(9);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        ArrayList languageList = LanguageUtil.getFilteredLanguages();

        // Only mode 1 compares against inputLanguage; modes 2, 0 or any other value all fall
        // through to outputLanguage.
        String selectedLangCode = (mode == 1) ? this.inputLanguage : this.outputLanguage;
        // Stays -1 when no item code matches, which skips the scroll below; if several items share
        // the code, all are marked selected and the last index wins.
        int selectedPos = -1;
        // Example: list [en, fr, de] with mode 1 and inputLanguage "fr" marks only fr as selected,
        // sets selectedPos to 1, and the posted runnable then scrolls to row 1.
        for (int i = 0; i < languageList.size(); i++) {
            LanguageItem item = (LanguageItem) languageList.get(i);
            if (item.code.equals(selectedLangCode)) {
                item.selected = true;
                selectedPos = i;
            } else {
                item.selected = false;
            }
        }

        adapter.submitList(languageList);

        if (selectedPos != -1) {
            // Posting defers the scroll until the RecyclerView has been laid out with the
            // submitted list; an immediate call could run before any rows exist.
            recyclerView.post(new LayoutScrollRunnable(linearLayoutManager, selectedPos, 2));
        }
        // Receives the popup and the mode so that a pick can dismiss this popup and update the
        // matching side.
        adapter.payload = new app.callback2.CallbackDispatcher2(this, popupWindow, mode, 2);

        int[] location = new int[2];
        // Coordinates are window-relative, which matches showAtLocation with no gravity (0), so x
        // and y are used as absolute offsets.
        view.getLocationInWindow(location);

        int x = location[0];
        int y = location[1];
        bubbleLayout.c();
        // The value passed to d() is 65 dp for mode 2 and 12 dp for any other mode, converted to
        // pixels for the current screen density.
        bubbleLayout.d(DensityUtils2.dpToPx(this, (float) ((mode == 2) ? 65 : 12)));

        // Places the popup's top-left corner at the anchor's left edge, directly below it: y plus
        // the anchor height.
        popupWindow.showAtLocation(view, 0, x, y + view.getHeight());
    }

    public final void showConfirmDialog() {
        ConfirmDialogFragment dialogFragment = this.confirmDialog;
        // The dialog fragment is a single reused field; showing it again while it is still added
        // would add the same fragment twice, so repeated taps do nothing.
        if (dialogFragment.isAdded()) {
            return;
        }
        dialogFragment.title = getString(R.string.dialog_title);
        dialogFragment.message = getString(R.string.dialog_message_delete);
        dialogFragment.callback = new CallbackDispatcher(25, this);
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public final FreeTalkBinding getViewBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_freetalk, null, false);
        int id = R.id.btn_circular_record;
        if (((ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.btn_circular_record)) != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(rootView, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.free_talk_iv_gallery1;
                ImageView ivGallery1 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.free_talk_iv_gallery1);
                if (ivGallery1 != null) {
                    id = R.id.iv_clear;
                    ImageView ivClear = (ImageView) ViewFinder.findChildViewById(rootView, R.id.iv_clear);
                    if (ivClear != null) {
                        id = R.id.free_talk_iv_gallery3;
                        ImageView ivGallery3 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.free_talk_iv_gallery3);
                        if (ivGallery3 != null) {
                            id = R.id.free_talk_iv_gallery4;
                            ImageView ivGallery4 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.free_talk_iv_gallery4);
                            if (ivGallery4 != null) {
                                id = R.id.free_talk_iv_loading;
                                LottieAnimationView lavLoading = (LottieAnimationView) ViewFinder.findChildViewById(rootView, R.id.free_talk_iv_loading);
                                if (lavLoading != null) {
                                    id = R.id.free_talk_ll_record;
                                    LinearLayout llRecord = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.free_talk_ll_record);
                                    if (llRecord != null) {
                                        id = R.id.free_talk_ll_recv_list;
                                        LinearLayout llRecvList = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.free_talk_ll_recv_list);
                                        if (llRecvList != null) {
                                            id = R.id.free_talk_ll_translate;
                                            LinearLayout llTranslate = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.free_talk_ll_translate);
                                            if (llTranslate != null) {
                                                id = R.id.free_talk_ll_tv;
                                                if (((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.free_talk_ll_tv)) != null) {
                                                    id = R.id.free_talk_rv_list;
                                                    RecyclerView rvList = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.free_talk_rv_list);
                                                    if (rvList != null) {
                                                        id = R.id.free_talk_tv_input_language;
                                                        TextView tvInput = (TextView) ViewFinder.findChildViewById(rootView, R.id.free_talk_tv_input_language);
                                                        if (tvInput != null) {
                                                            id = R.id.free_talk_tv_output_language;
                                                            TextView tvOutput = (TextView) ViewFinder.findChildViewById(rootView, R.id.free_talk_tv_output_language);
                                                            if (tvOutput != null) {
                                                                id = R.id.view;
                                                                if (((TextView) ViewFinder.findChildViewById(rootView, R.id.view)) != null) {
                                                                    return new FreeTalkBinding((ConstraintLayout) rootView, ivClose, ivGallery1, ivClear, ivGallery3, ivGallery4, lavLoading, llRecord, llRecvList, llTranslate, rvList, tvInput, tvOutput);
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
        // id holds only the first view that failed, because the chain stops at the first null
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initData() {
        // Report entering free talk when analytics are enabled
        AnalyticsConfig analytics = PlaybackStrategy.HIGH_PRIORITY;
        // The event is only sent when the analytics config is enabled; featureEnabled selects one
        // of two event ids, and each entry reports a count of 1.
        if (analytics.enabled) {
            boolean useMicrosoft = AppConfigHolder.instance.featureEnabled;
            HashMap<String, Object> params = new HashMap<>();
            params.put("count", 1);
            String eventId = useMicrosoft ? "free_chat_enter_microsoft" : "free_chat_enter";
            MobclickAgent.onEventObject((Context) analytics.context, eventId, params);
        }
        String currentCode = LanguageUtil.getLanguageCode();
        // Saved languages take priority, and the current device code or tag is the fallback, so a
        // first launch shows the device language on both sides.
        this.inputLanguage = ((SharedPreferences) AnalyticsConfig.getInstance().storage).getString("ft_lang_in", currentCode);
        String currentTag = LanguageUtil.getLanguageTag();
        this.outputLanguage = ((SharedPreferences) AnalyticsConfig.getInstance().storage).getString("ft_lang_out", currentTag);
        ((FreeTalkBinding) viewBinding).tvInput.setText(LanguageUtil.getLanguageName(this, this.inputLanguage));
        ((FreeTalkBinding) viewBinding).tvOutput.setText(LanguageUtil.getLanguageName(this, this.outputLanguage));
        ViewModelStore viewModelStore = getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultCreation = getDefaultViewModelCreationExtras();
        // Built from this activity's ViewModelStore, so the same FreeTalkViewModel instance is
        // returned while the store survives, for example across recreation.
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, viewModelFactory, defaultCreation);

        kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FreeTalkViewModel.class);
        String canonicalName = kClass.getQualifiedName();
        // A class without a qualified name cannot form the key below, so it is rejected before any
        // lookup.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key the default ViewModelProvider uses
        FreeTalkViewModel freeTalkViewModel = (FreeTalkViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass));

        this.viewModel = freeTalkViewModel;

        // Each holder is created and its model observer registered only once per view model. When
        // the activity is recreated and initData runs again, it reuses the existing holder and
        // only attaches a new observer for this activity.
        if (freeTalkViewModel.chatItems == null) {
            freeTalkViewModel.chatItems = new c0_2();
            freeTalkViewModel.model.observeChatItems(new StreamResultHandler(freeTalkViewModel, 0));
        }
        c0_2 chatItemsLiveData = freeTalkViewModel.chatItems;

        FreeTalkObserver freeTalkObserver = new FreeTalkObserver(this, 0);
        // Observer indices 0 to 3 match the four holders in the order they are attached here: chat
        // items, chat list, playing id and load state.
        chatItemsLiveData.e(this, freeTalkObserver);
        FreeTalkViewModel viewModel = this.viewModel;

        if (viewModel.chatList == null) {
            viewModel.chatList = new c0_2();
            viewModel.model.observeChatList(new StreamResultHandler(viewModel, 1));
        }

        c0_2 chatListLiveData = viewModel.chatList;

        FreeTalkObserver freeTalkObserver2 = new FreeTalkObserver(this, 1);
        chatListLiveData.e(this, freeTalkObserver2);

        FreeTalkViewModel freeTalkViewModel2 = this.viewModel;

        if (freeTalkViewModel2.playingId == null) {
            freeTalkViewModel2.playingId = new c0_2();
            freeTalkViewModel2.model.observePlayingId(new StreamResultHandler(freeTalkViewModel2, 2));
        }
        c0_2 playingIdLiveData = freeTalkViewModel2.playingId;
        FreeTalkObserver freeTalkObserver3 = new FreeTalkObserver(this, 2);
        playingIdLiveData.e(this, freeTalkObserver3);

        FreeTalkViewModel viewModel2 = this.viewModel;
        if (viewModel2.loadState == null) {
            c0_2 localLive = new c0_2();
            viewModel2.loadState = localLive;

            // Unlike the other three holders, load state is fed through a LiveDataCallback that
            // wraps the holder itself rather than a StreamResultHandler on the view model.
            viewModel2.model.observeLoadState(new LiveDataCallback(localLive, 0));
        }
        c0_2 loadStateLiveData = viewModel2.loadState;
        loadStateLiveData.e(this, new FreeTalkObserver(this, 3));

        // Runs after all four observers are attached, and pairs with saveCache in onStop.
        this.viewModel.restoreCache();
    }

    @Override
    public final void initListener() {
        // Registered with this activity as lifecycle owner, so the dispatcher only uses the
        // callback while the activity is at least started and drops it on destroy.
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        ((FreeTalkBinding) viewBinding).ivClose.setOnClickListener(new FreeTalkClickListener(this, 0));
        ((FreeTalkBinding) viewBinding).ivGallery3.setOnClickListener(new UiActionTask(this, 8));
        ((FreeTalkBinding) viewBinding).ivGallery1.setOnClickListener(new FreeTalkClickListener(this, 1));
        ((FreeTalkBinding) viewBinding).llRecord.setOnClickListener(new FreeTalkClickListener(this, 2));
        ((FreeTalkBinding) viewBinding).llRecvList.setOnClickListener(new FreeTalkClickListener(this, 3));
        ((FreeTalkBinding) viewBinding).ivClear.setOnClickListener(new FreeTalkClickListener(this, 4));
        // messageAdapter is assigned in initView; this line throws a NullPointerException if
        // initListener runs before initView.
        messageAdapter.payload = new CallbackDispatcher2(24, this);
    }

    @Override
    public final void initView() {
        // Flag 128 is the platform's keep-screen-on window flag, which stops the display from
        // sleeping while this screen is open.
        getWindow().addFlags(128);
        this.messageAdapter = new MultiTypeListAdapter(5);
        ViewModelProviderHelper.setupLinearLayout(1, ((FreeTalkBinding) this.viewBinding).rvList);
        ((FreeTalkBinding) this.viewBinding).rvList.setAdapter(this.messageAdapter);
        ((FreeTalkBinding) this.viewBinding).rvList.setItemAnimator(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the shared holder that onResume activates; it is activated on every resume but
        // released only once, here.
        AppCompatHolder.instance.release();
        // Clears the shared TTS manager's callback when this screen is destroyed.
        TtsManagerHolder.instance.setCallback(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppCompatHolder.instance.activate();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saves on every stop, so the cache is written before the activity can be destroyed;
        // initData restores it through restoreCache.
        this.viewModel.saveCache();
    }
}
